/*
 * Builds plain dialogs in code: a vertical LinearLayout set as the content, with one padded
 * TextView row per piece of text. The message form shows an optional title, the message and one
 * button; its short overload uses cancelable for touches outside as well. The share form lists
 * channel rows under a heading and sends the content as a text/plain ACTION_SEND through a
 * chooser.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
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

public class ConfirmDialog {

    public interface DialogButtonListener {
        void onClick(View v);
    }

    public static void show(Activity activity, LayoutInflater inflater, String message, String title,
                            String button, boolean cancelable, DialogButtonListener listener) {
        show(activity, inflater, message, title, button, cancelable, cancelable, listener);
    }

    /** A null title shows none; the button calls the listener, then closes the dialog. */
    public static void show(Activity activity, LayoutInflater inflater, String message, String title,
                            String button, boolean cancelable, boolean cancelOnTouchOutside,
                            DialogButtonListener listener) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = column(dialog);
        if (title != null) {
            row(layout, title);
        }
        row(layout, message);
        Button ok = new Button(activity);
        ok.setText(button);
        // The dialog is closed only after the listener returns, so it stays open if the listener
        // throws.
        ok.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        layout.addView(ok);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    /** The share channel picker: a tap on a channel closes it and sends the content through a chooser. */
    public static void show(ZhiyueApplication application, Activity activity, LayoutInflater inflater,
                            List<ShareChannel> channels, ShareContent content, int type, String image,
                            String thumb, int from, boolean flag, String tag, String extra) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = column(dialog);
        row(layout, "分享到");
        // When a url is present, it goes on its own line after the text. For example, text A and
        // url u give A, a line break, then u. A null url shares the text alone.
        String text = content.getUrl() == null ? content.getText() : content.getText() + "\n" + content.getUrl();
        // One intent is built up front and shared by every channel row; the channel only supplies
        // the chooser's title.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, content.getTitle()).putExtra(Intent.EXTRA_TEXT, text);
        for (ShareChannel channel : channels) {
            // row returns its TextView so it can take the click. The picker closes before the
            // chooser is started.
            row(layout, channel.getName()).setOnClickListener(v -> {
                dialog.dismiss();
                activity.startActivity(Intent.createChooser(send, channel.getName()));
            });
        }
        dialog.show();
    }

    static LinearLayout column(Dialog dialog) {
        LinearLayout layout = new LinearLayout(dialog.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(layout);
        return layout;
    }

    static TextView row(LinearLayout layout, String text) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        // Padding is in pixels: 32 at the sides and 24 above and below.
        view.setPadding(32, 24, 32, 24);
        layout.addView(view);
        return view;
    }
}
