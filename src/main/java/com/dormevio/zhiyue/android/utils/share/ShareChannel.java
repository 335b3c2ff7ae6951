package com.dormevio.zhiyue.android.utils.share;

/** A place to share to, shown as one row of the channel picker. */
public class ShareChannel {
    final String name;

    ShareChannel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
