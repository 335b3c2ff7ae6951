/*
 * Shows page 1 of the panel's pager when the second tab is clicked and moves the activated state
 * from the old tab to this one. panel.currentTab is shared with the first and third tab listeners.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SecondTabClickListener implements View.OnClickListener {

    final private MutualPanel panel;

    SecondTabClickListener(MutualPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Clicking the tab that is already current does nothing.
        if (v != panel.currentTab) {
            v.setActivated(true);
            panel.viewPager.setCurrentItem(1, false);
            // The old tab must be deactivated before currentTab is reassigned; swapping these
            // lines would deactivate the new tab.
            panel.currentTab.setActivated(false);
            panel.currentTab = panel.secondTab;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
