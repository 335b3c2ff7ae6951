package com.dormevio.zhiyue.android.model.meta.order;

/**
 * An order and the customer's appeal kept on it (null until one is sent).
 */
public class OrderOrderMeta {
    String orderId;
    String title;
    String appeal;
    String image;

    public String getOrderId() { return orderId; }
    public String getTitle() { return title; }
    public String getAppeal() { return appeal; }
    public String getImage() { return image; }
}
