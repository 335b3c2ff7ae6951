/*
 * A menu entry: a label that can be renamed, and a fixed number that ActionSheet stores as the
 * row's tag.
 */
package com.dormevio.zhiyue.android.view.activity.dialog;

public class ActionSheetItem {
    String name;
    final int number;

    public ActionSheetItem(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }
}
