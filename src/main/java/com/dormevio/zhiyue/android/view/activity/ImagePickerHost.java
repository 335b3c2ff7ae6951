/*
 * Opens the system content picker for images. Each successful pick appends the returned URI string
 * to images and reports the maximum and the new count to the listener.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that picks images from the gallery, up to a maximum, and reports the count.
 */
public class ImagePickerHost extends BaseActivity {

    public interface ImageCountListener {
        void onImageCountChanged(int max, int current);
    }

    static final int PICK_IMAGE = 1;

    protected final List<String> images = new ArrayList<>();
    protected int maxImages = 9;
    protected ImageCountListener imageCountListener;

    protected void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick that returns once the list already holds maxImages entries (9 by default) is
        // dropped, and the listener is not called.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && images.size() < maxImages) {
            images.add(data.getDataString());
            imageCountListener.onImageCountChanged(maxImages, images.size());
        }
    }
}
