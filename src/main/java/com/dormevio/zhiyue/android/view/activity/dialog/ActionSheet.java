package com.dormevio.zhiyue.android.view.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A menu dialog: one row per item, tagged with the item's Integer number. A tap closes the
 * dialog and hands the row to the listener.
 */
public class ActionSheet {

    public interface ActionSheetListener {
        void onMenuItemClick(View v);
    }

    public static Dialog show(Activity activity, List<ActionSheetItem> items, ActionSheetListener listener) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (ActionSheetItem item : items) {
            TextView row = new TextView(activity);
            row.setText(item.name);
            row.setTag(Integer.valueOf(item.number));
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onMenuItemClick(v);
            });
            layout.addView(row);
        }
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
