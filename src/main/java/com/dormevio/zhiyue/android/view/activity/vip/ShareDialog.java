/*
 * Builds and shows a new Dialog on each call to show. It fills the title and text from the meta
 * and wires the share button to a ShareDialogClickListener that gets this ShareDialog and the
 * meta. dismiss closes the dialog from the latest show, so show must run first.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;

/**
 * Grade share prompt: the meta's title and text, and a button that shares them.
 */
public class ShareDialog {

    final Activity activity;
    /**
     * Holds only the dialog built by the most recent show.
     */
    Dialog dialog;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(UserGradeShareMeta meta) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.message_share_dialog);
        ((TextView) dialog.findViewById(R.id.message_share_title)).setText(meta.getTitle());
        ((TextView) dialog.findViewById(R.id.message_share_text)).setText(meta.getText());
        dialog.findViewById(R.id.message_share_button).setOnClickListener(new ShareDialogClickListener(this, meta));
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
