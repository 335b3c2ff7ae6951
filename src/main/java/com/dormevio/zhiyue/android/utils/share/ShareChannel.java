/*
 * Holds one share channel's display name, set once when the channel is built.
 */
package com.dormevio.zhiyue.android.utils.share;

public class ShareChannel {
    final String name;

    ShareChannel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
