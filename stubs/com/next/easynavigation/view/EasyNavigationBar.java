package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stands in for EasyNavigationBar (com.next:easynavigation), the bottom tab bar of the main
 * screen, which is not served here. It is the view the main layout holds; the members the main
 * screen calls come with that screen.
 */
public class EasyNavigationBar extends LinearLayout {

    public EasyNavigationBar(Context context) {
        super(context);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
