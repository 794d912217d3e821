/*
 * Public mutable static view IDs for the status bar, title bar, navigation bar and content views.
 */
package com.gyf.immersionbar;

/**
 * 状态栏、导航栏等常用View的ID
 */
public abstract class BarResourceIds {
    public static int statusBarViewId = 2131296330;
    public static int titleBarViewId = 2131296667;
    public static int navigationBarViewId = 2131296668;
    public static int contentViewId = 2131296669;
}
