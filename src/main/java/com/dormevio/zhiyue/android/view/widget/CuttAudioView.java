package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

/**
 * The voice clip button: one of its three views shows, by the panel's state.
 */
public class CuttAudioView extends FrameLayout {
    final TextView startView;
    final TextView pauseView;
    final TextView resumeView;

    public CuttAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startView = add(R.string.article_audio_start);
        pauseView = add(R.string.article_audio_pause);
        resumeView = add(R.string.article_audio_resume);
        setState(0);
    }

    TextView add(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view);
        return view;
    }

    /** 0 stopped and 1 loading: start; 2 playing: pause; 3 paused: resume. */
    void setState(int state) {
        startView.setVisibility(state < 2 ? VISIBLE : GONE);
        pauseView.setVisibility(state == 2 ? VISIBLE : GONE);
        resumeView.setVisibility(state == 3 ? VISIBLE : GONE);
    }
}
