/*
 * Turns a tap on the grade-share dialog into a share flow. It dismisses the dialog, builds share
 * content from the share meta's title, text, image and URL, loads the share channels for the
 * dialog's activity, and shows the channel picker with that content. The channel id comes from the
 * application's share configuration, reached by casting the activity's application to the app
 * class.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareChannelLoader;
import com.dormevio.zhiyue.android.view.activity.community.ImageListParser;
import com.dormevio.zhiyue.android.view.activity.community.ShareContent;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ShareDialogClickListener implements View.OnClickListener {

    final ShareDialog dialog;
    final UserGradeShareMeta meta;

    ShareDialogClickListener(ShareDialog dialog, UserGradeShareMeta meta) {
        this.dialog = dialog;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The dialog is dismissed before the share content is built, so it is gone even if a later
        // step throws.
        dialog.dismiss();

        final String title = meta.getTitle();
        final String text = meta.getText();
        // Images are parsed only from a non-blank image string; a blank one leaves the list null
        // rather than empty.
        final List images = StringUtils.isNotBlank(meta.getImage()) ? ImageListParser.parseImages(meta.getImage()) : null;

        // The third argument is a fixed 0, and the last is the channel id from the application's
        // share configuration.
        final ShareContent shareData = new ShareContent(
                title,
                text,
                0,
                meta.getUrl(),
                images,
                ((ZhiyueApplication) dialog.activity.getApplication()).getShareConfig().getChannelId());
        // load share channel
        List<ShareChannel> shareChannels = new ShareChannelLoader(dialog.activity).loadChannels();
        // Shows the picker with the loaded channels and the built content; the remaining arguments
        // are fixed values.
        ConfirmDialog.show((ZhiyueApplication) dialog.activity.getApplication(), dialog.activity, dialog.activity.getLayoutInflater(), shareChannels, shareData, 0, null, null,
                1, false, "", "");
        NBSEventTraceEngine.onClickEventExit();
    }
}
