/*
 * Shows page 0 of the panel's pager when the first tab is clicked and moves the activated state
 * from the old tab to this one. panel.currentTab is shared with the second and third tab
 * listeners, which do the same for pages 1 and 2.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FirstTabClickListener implements View.OnClickListener {

    final private MutualPanel panel;

    FirstTabClickListener(MutualPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Clicking the tab that is already current does nothing.
        if (v != panel.currentTab) {
            v.setActivated(true);
            panel.viewPager.setCurrentItem(0, false);
            // The old tab must be deactivated before currentTab is reassigned; swapping these two
            // lines would deactivate the new tab instead.
            panel.currentTab.setActivated(false);
            panel.currentTab = panel.firstTab;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
