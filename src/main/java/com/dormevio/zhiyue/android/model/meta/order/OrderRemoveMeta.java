package com.dormevio.zhiyue.android.model.meta.order;

/**
 * Answer to an order removal: result "0" when removed, else a message tells why not.
 */
public class OrderRemoveMeta {
    String result;
    String message;

    public String getResult() { return result; }
    public String getMessage() { return message; }
}
