/*
 * Builds a new Dialog on each call with a vertical LinearLayout of TextView rows in list order,
 * and shows it at once. The listener receives the tapped View, whose tag is the item number boxed
 * as an Integer. By the time the listener runs, the dialog has already been dismissed.
 */
package com.dormevio.zhiyue.android.view.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A menu dialog: one row per item, tagged with its number; a tap closes it and calls the listener. */
public class ActionSheet {

    public interface ActionSheetListener {
        void onMenuItemClick(View v);
    }

    public static void show(Activity activity, List<ActionSheetItem> items, ActionSheetListener listener) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (ActionSheetItem item : items) {
            TextView row = new TextView(activity);
            row.setText(item.name);
            row.setTag(item.number);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onMenuItemClick(v);
            });
            layout.addView(row);
        }
        dialog.setContentView(layout);
        dialog.show();
    }
}
