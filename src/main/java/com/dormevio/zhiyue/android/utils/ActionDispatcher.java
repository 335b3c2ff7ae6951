package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.helper.ItemLinkHelper;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;

/**
 * Sends a link record, with the statistic's current centre, to the server in the background.
 */
public class ActionDispatcher {

    public static void dispatch(ItemLinkHelper.Link link) {
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        String center = app.getDataStatistic().getCurrentCenter();
        ApiCallbacks.run(null, () -> app.getApi().recordLink(link, center));
    }
}
