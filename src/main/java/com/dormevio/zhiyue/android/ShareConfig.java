/*
 * Holds the share channel id that the application copies from its string resources.
 */
package com.dormevio.zhiyue.android;

public class ShareConfig {
    final String channelId;

    ShareConfig(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
