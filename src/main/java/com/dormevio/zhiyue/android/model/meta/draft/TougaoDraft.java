/*
 * Holds a saved submission draft that cannot change after construction and is Serializable so it
 * can be written or passed whole. Its images are kept as one string, with imageCount beside it.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;

public class TougaoDraft implements Serializable {
    final long createTime;
    final String title;
    final int imageCount;
    final String text;
    final String type;
    final String images;

    public TougaoDraft(long createTime, String title, int imageCount, String text, String type, String images) {
        this.createTime = createTime;
        this.title = title;
        this.imageCount = imageCount;
        this.text = text;
        this.type = type;
        this.images = images;
    }
}
