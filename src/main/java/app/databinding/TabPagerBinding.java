/*
 * Abstract holder for the twelve references of the top-up page with tabs, filled once by a
 * subclass constructor and read directly afterwards. It stores what it is given and answers both
 * data-binding callbacks with false, as it binds no variables and observes nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the top-up page with its tabs: the views the screen reads, in the order its
 * subclasses pass them.
 */
public abstract class TabPagerBinding extends ViewDataBinding {

    /**
     * Holds a TopBarBaseBinding rather than a View, so the top bar's own views are reached through
     * it.
     */
    @NonNull
    public final app.databinding.TopBarBaseBinding customTop;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView tipView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.view.View tabContainer;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Parameter order is the contract. Seven TextViews share a type, so swapping two arguments
     * compiles but puts views in the wrong fields. Values are stored without null checks.
     */
    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.TopBarBaseBinding customTop
        , androidx.viewpager2.widget.ViewPager2 pager
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.Button actionButton
        , android.widget.TextView priceView
        , android.widget.TextView countView
        , android.widget.TextView nameView
        , android.widget.TextView tipView
        , android.widget.TextView dateView
        , android.view.View tabContainer
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTop = customTop;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.actionButton = actionButton;
        this.priceView = priceView;
        this.countView = countView;
        this.nameView = nameView;
        this.tipView = tipView;
        this.dateView = dateView;
        this.tabContainer = tabContainer;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Returning false marks every variable id as unknown, so no variable is ever stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
