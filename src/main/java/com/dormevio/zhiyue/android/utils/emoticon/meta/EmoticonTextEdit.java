/*
 * Catches the back key before the input method sees it. On the key's release, with the panel
 * visible, only the listener is told and the key is consumed. The panel is not hidden here; that
 * is left to the listener or setEmoticonShowing.
 */
package com.dormevio.zhiyue.android.utils.emoticon.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * The comment field. While its emoticon panel shows, the back key dismisses the panel and tells
 * the listener.
 */
public class EmoticonTextEdit extends EditText {

    public interface EmoticonListener {
        void onEmoticonDismiss();
    }

    /**
     * Must be set before setEmoticonShowing or the first back key, since both read it without a
     * null check.
     */
    public View emoticonPanel;
    public EmoticonListener emoticonListener;

    public EmoticonTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmoticonShowing(boolean showing) {
        emoticonPanel.setVisibility(showing ? VISIBLE : GONE);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is matched, so the ACTION_DOWN of the same press still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && emoticonPanel.getVisibility() == VISIBLE) {
            emoticonListener.onEmoticonDismiss();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
