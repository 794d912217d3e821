package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stands in for Bugly's crash reporter (com.tencent.bugly:crashreport), whose real init loads a
 * native library and sends reports to Bugly's servers. Here nothing is reported.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
