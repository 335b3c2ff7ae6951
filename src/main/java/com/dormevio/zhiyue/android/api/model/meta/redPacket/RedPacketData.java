package com.dormevio.zhiyue.android.api.model.meta.redPacket;

/**
 * The red packet a message tells about.
 */
public class RedPacketData {
    String redPacketId;

    public String getRedPacketId() { return redPacketId; }
}
