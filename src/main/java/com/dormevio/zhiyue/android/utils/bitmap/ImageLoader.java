package com.dormevio.zhiyue.android.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;

/**
 * Loads an image url into an ImageView, then tells the callback on the main thread (a null bitmap
 * when it failed).
 */
public class ImageLoader {

    public static void load(String url, ImageView view, ImageRequest.BitmapLoadCallback callback) {
        ApiCallbacks.run((e, o, p) -> {
            if (o != null) view.setImageBitmap((Bitmap) o);
            callback.onComplete(new ImageRequest(url), (Bitmap) o);
        }, () -> BitmapFactory.decodeFile(ZhiyueApplication.getInstance().getApi().image(url).getPath()));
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
