package com.dormevio.zhiyue.android;

/**
 * The centre of the app the user is in; dispatched links are recorded with it.
 */
public class DataStatistic {
    String currentCenter;

    public void setCurrentCenter(String center, String sub) {
        currentCenter = sub == null ? center : center + "/" + sub;
    }

    public String getCurrentCenter() {
        return currentCenter;
    }
}
