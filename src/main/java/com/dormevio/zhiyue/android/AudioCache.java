package com.dormevio.zhiyue.android;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded voice clips are kept: a folder under the app's cache, one file per url.
 */
public class AudioCache {
    final File dir;

    public AudioCache(Context context) {
        dir = new File(context.getCacheDir(), "audio");
    }

    /** The file kept for the clip at this url (it may not exist yet). */
    public File getFile(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }
}
