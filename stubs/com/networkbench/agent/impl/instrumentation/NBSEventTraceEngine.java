// Stand-in for the NBS APM SDK's click tracer: it traces nothing, the app's click handling runs unchanged.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }
}
