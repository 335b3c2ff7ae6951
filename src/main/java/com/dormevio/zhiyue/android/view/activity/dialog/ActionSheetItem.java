package com.dormevio.zhiyue.android.view.activity.dialog;

/** One row of an ActionSheet; the number is what the listener gets back as the row's tag. */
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
