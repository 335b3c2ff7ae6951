package com.dormevio.zhiyue.android;

/**
 * The user's reading style for article pages.
 */
public class ReadingSettings {
    final int fontSize;

    ReadingSettings(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSize() {
        return fontSize;
    }
}
