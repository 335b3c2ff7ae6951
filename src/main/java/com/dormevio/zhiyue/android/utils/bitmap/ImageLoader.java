package com.dormevio.zhiyue.android.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;

import java.io.File;

/**
 * Loads an image url into an ImageView, then tells the callback on the main thread (a null bitmap
 * when it failed).
 */
public class ImageLoader {

    public static void load(String url, ImageView view, ImageRequest.BitmapLoadCallback callback) {
        ImageRequest request = new ImageRequest(url);
        File file = new File(ZhiyueApplication.getInstance().getCacheDir(), "images/" + Integer.toHexString(url.hashCode()));
        ApiCallbacks.run(new ApiCallbacks.ApiCallback() {
            @Override
            public void handle(Exception e, Object o, int position) {
                if (o != null) view.setImageBitmap((Bitmap) o);
                callback.onComplete(request, (Bitmap) o);
            }

            @Override
            public void onBegin() {
            }
        }, () -> BitmapFactory.decodeFile((file.exists() ? file
                : ZhiyueApplication.getInstance().getApi().download(url, file)).getPath()));
    }

    public static class ImageRequest {
        public final String url;

        ImageRequest(String url) {
            this.url = url;
        }

        public abstract static class BitmapLoadCallback {
            public abstract void onComplete(ImageRequest request, Bitmap bitmap);
        }
    }
}
