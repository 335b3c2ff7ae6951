package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.view.activity.community.ShareContent;

import java.util.List;

/**
 * Small dialogs built in code: a message with one button, and the share channel picker.
 */
public class ConfirmDialog {

    public interface DialogButtonListener {
        void onClick(View v);
    }

    public static Dialog show(Activity activity, LayoutInflater inflater, String message, String title,
                              String button, boolean cancelable, DialogButtonListener listener) {
        return show(activity, inflater, message, title, button, cancelable, cancelable, listener);
    }

    /** The button calls the listener, then closes the dialog. A null title shows none. */
    public static Dialog show(Activity activity, LayoutInflater inflater, String message, String title,
                              String button, boolean cancelable, boolean cancelOnTouchOutside,
                              DialogButtonListener listener) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            layout.addView(row(activity, title));
        }
        layout.addView(row(activity, message));
        Button ok = new Button(activity);
        ok.setText(button);
        ok.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /**
     * The share channel picker: one row per channel; a tap closes it and shares the content's title,
     * text and url through an ACTION_SEND chooser named after the channel. The arguments after the
     * content are not used here.
     */
    public static Dialog show(ZhiyueApplication application, Activity activity, LayoutInflater inflater,
                              List<ShareChannel> channels, ShareContent content, int shareType, String imagePath,
                              String thumbPath, int from, boolean flag, String tag, String extra) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(row(activity, "分享到"));
        for (ShareChannel channel : channels) {
            TextView view = row(activity, channel.getName());
            view.setOnClickListener(v -> {
                dialog.dismiss();
                String text = content.getUrl() == null ? content.getText() : content.getText() + "\n" + content.getUrl();
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, content.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(Intent.createChooser(send, channel.getName()));
            });
            layout.addView(view);
        }
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        return view;
    }
}
