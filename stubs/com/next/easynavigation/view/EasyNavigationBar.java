/*
 * The builder methods only store values. build() turns them into views, adds every fragment to the
 * page area hidden, and calls select(0); each tab's click handler later calls select too. select
 * hides the fragment at currentPosition, shows the new one and recolours every tab. For that,
 * selectIconItems and normalIconItems need an entry for each title, and fragmentManager must be
 * set before build(), which calls beginTransaction on it directly. In mode 2 the centre view goes
 * before tab titleItems.length / 2, so with four titles it sits after the second tab.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for EasyNavigationBar (com.next:easynavigation), the bottom tab bar of the main
 * screen, which is not served here. A small working bar: a page area above a row of tabs (icon and
 * title), with a centre button between the two halves in mode 2; a tab tap shows its fragment and
 * hides the others. Only the builder members the main screen calls, named from their arguments.
 */
public class EasyNavigationBar extends LinearLayout {

    /** Tab tap callbacks; returning true keeps the current page. */
    public interface OnTabClickListener {
        boolean onTabReSelectEvent(View view, int position);

        boolean onTabSelectEvent(View view, int position);
    }

    private Lifecycle lifecycle;
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int tabTextTop;
    private int textSizeType;
    private float iconSize = 20f;
    private int tabTextSize = 11;
    private int mode;
    private int centerImageRes;
    private String centerTextStr;
    private Function1<View, ?> onCenterTabClickListener;
    private Function1<View, Boolean> onCenterTabLongClickListener;
    private float centerIconSize = 50f;
    private int centerLayoutRule;
    private boolean centerAlignBottom;
    private int centerTextTopMargin;
    private int centerLayoutHeight;
    private int centerNormalTextColor;
    private int centerLayoutBottomMargin;
    private int normalTextColor = 0xff666666;
    private int selectTextColor = 0xff2196f3;
    private int navigationBackground = 0xffffffff;
    private boolean smoothScroll;
    private boolean canScroll;
    private OnTabClickListener onTabClickListener;

    private FrameLayout pageLayout;
    private LinearLayout tabLayout;
    private final List<View> tabViews = new ArrayList<>();
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        super(context);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This returns the bar unchanged, so values set earlier stay; in EasyNavigationBar this call
     * restores the default settings.
     */
    public EasyNavigationBar defaultSetting() {
        return this;
    }

    public EasyNavigationBar lifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar iconScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar textSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        return this;
    }

    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar centerImageRes(int centerImageRes) {
        this.centerImageRes = centerImageRes;
        return this;
    }

    public EasyNavigationBar centerTextStr(String centerTextStr) {
        this.centerTextStr = centerTextStr;
        return this;
    }

    public EasyNavigationBar setOnCenterTabClickListener(Function1<View, ?> listener) {
        this.onCenterTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar centerIconSize(float centerIconSize) {
        this.centerIconSize = centerIconSize;
        return this;
    }

    public EasyNavigationBar centerLayoutRule(int centerLayoutRule) {
        this.centerLayoutRule = centerLayoutRule;
        return this;
    }

    public EasyNavigationBar centerAlignBottom(boolean centerAlignBottom) {
        this.centerAlignBottom = centerAlignBottom;
        return this;
    }

    public EasyNavigationBar centerTextTopMargin(int centerTextTopMargin) {
        this.centerTextTopMargin = centerTextTopMargin;
        return this;
    }

    public EasyNavigationBar centerLayoutHeight(int centerLayoutHeight) {
        this.centerLayoutHeight = centerLayoutHeight;
        return this;
    }

    public EasyNavigationBar centerNormalTextColor(int centerNormalTextColor) {
        this.centerNormalTextColor = centerNormalTextColor;
        return this;
    }

    public EasyNavigationBar centerLayoutBottomMargin(int centerLayoutBottomMargin) {
        this.centerLayoutBottomMargin = centerLayoutBottomMargin;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    public EasyNavigationBar setOnCenterTabLongClickListener(Function1<View, Boolean> listener) {
        this.onCenterTabLongClickListener = listener;
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    /** Lays out the page area and the tab row, adds the fragments and shows the first. */
    public EasyNavigationBar build() {
        removeAllViews();
        tabViews.clear();
        setOrientation(VERTICAL);
        pageLayout = new FrameLayout(getContext());
        pageLayout.setId(View.generateViewId());
        addView(pageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER_VERTICAL);
        tabLayout.setBackgroundColor(navigationBackground);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(centerLayoutHeight > 0 ? centerLayoutHeight : 56)));
        for (int i = 0; i < titleItems.length; i++) {
            if (mode == 2 && i == titleItems.length / 2) {
                tabLayout.addView(centerView(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            View tab = tabView(i);
            tabViews.add(tab);
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.add(pageLayout.getId(), fragment);
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
        select(0);
        return this;
    }

    private View tabView(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(scaleType);
        tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
        TextView title = new TextView(getContext());
        title.setText(titleItems[position]);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
        title.setPadding(0, dp(tabTextTop), 0, 0);
        tab.addView(title);
        tab.setOnClickListener(view -> {
            if (position == currentPosition) {
                if (onTabClickListener != null) onTabClickListener.onTabReSelectEvent(view, position);
                return;
            }
            if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, position)) return;
            select(position);
        });
        return tab;
    }

    private View centerView() {
        LinearLayout center = new LinearLayout(getContext());
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(centerImageRes);
        icon.setScaleType(scaleType);
        int size = Math.min(dp(centerIconSize), dp(centerLayoutHeight > 0 ? centerLayoutHeight : 56) / 2);
        center.addView(icon, new LayoutParams(size, size));
        TextView text = new TextView(getContext());
        text.setText(centerTextStr);
        text.setTextColor(centerNormalTextColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
        text.setPadding(0, dp(centerTextTopMargin), 0, 0);
        center.addView(text);
        center.setOnClickListener(view -> {
            if (onCenterTabClickListener != null) onCenterTabClickListener.invoke(view);
        });
        center.setOnLongClickListener(view ->
                onCenterTabLongClickListener != null && onCenterTabLongClickListener.invoke(view));
        return center;
    }

    private void select(int position) {
        if (fragmentManager != null && position < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentPosition >= 0 && currentPosition < fragmentList.size()) {
                transaction.hide(fragmentList.get(currentPosition));
            }
            transaction.show(fragmentList.get(position));
            transaction.commitAllowingStateLoss();
        }
        currentPosition = position;
        for (int i = 0; i < tabViews.size(); i++) {
            LinearLayout tab = (LinearLayout) tabViews.get(i);
            boolean selected = i == position;
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? selectIconItems[i] : normalIconItems[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(ColorStateList.valueOf(selected ? selectTextColor : normalTextColor));
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
