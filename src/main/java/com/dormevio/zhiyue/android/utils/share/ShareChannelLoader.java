/*
 * Builds a fresh list of four share channels from fixed names on each loadChannels call, in the
 * same order every time.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ShareChannelLoader {

    public ShareChannelLoader(Activity activity) {
    }

    public List<ShareChannel> loadChannels() {
        List<ShareChannel> channels = new ArrayList<>();
        for (String name : new String[]{"微信", "朋友圈", "QQ", "微博"}) {
            channels.add(new ShareChannel(name));
        }
        return channels;
    }
}
