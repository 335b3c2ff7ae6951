/*
 * Reports the running device's Android API level from Build.VERSION.SDK_INT.
 */
package com.dormevio.zhiyue.android.system;

import android.os.Build;

public class DeviceVersion {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
