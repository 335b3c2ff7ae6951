/*
 * Carries one shop product as Gson fills it from the server's product array, exposed through
 * getters only. Fields the answer leaves out stay at Java defaults: null strings, 0 for stock,
 * type and the group numbers, and false for the two flags.
 */
package com.dormevio.zhiyue.android.model.meta.order;

/**
 * A product of a shop; its edit screen gets type == 2 and type == 1 as two flags.
 */
public class OrderProductMeta {
    String id;
    String name;
    String desc;
    String images;
    /**
     * Prices are strings as sent, so parse them before comparing or doing arithmetic.
     */
    String price;
    String regularPrice;
    /**
     * 0 both for a product out of stock and for an answer without a stock field.
     */
    int stock;
    int type;
    boolean productEditable;
    boolean productPin;
    String groupPrice;
    int groupMinAmount;
    int groupMaxAmount;
    int groupLimit;
    /**
     * Start and close times are strings as sent and are not parsed here.
     */
    String groupStartTime;
    String groupCloseTime;
    String groupNotice;
    String deliveryTime;
    String deliveryArea;
    int groupStatus;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    /** Image urls, comma-separated. */
    public String getImages() { return images; }
    public String getPrice() { return price; }
    public String getRegularPrice() { return regularPrice; }
    public int getStock() { return stock; }
    public int getType() { return type; }
    public boolean isProductEditable() { return productEditable; }
    public boolean isProductPin() { return productPin; }
    public String getGroupPrice() { return groupPrice; }
    public int getGroupMinAmount() { return groupMinAmount; }
    public int getGroupMaxAmount() { return groupMaxAmount; }
    public int getGroupLimit() { return groupLimit; }
    public String getGroupStartTime() { return groupStartTime; }
    public String getGroupCloseTime() { return groupCloseTime; }
    public String getGroupNotice() { return groupNotice; }
    public String getDeliveryTime() { return deliveryTime; }
    public String getDeliveryArea() { return deliveryArea; }
    public int getGroupStatus() { return groupStatus; }
}
