/*
 * Holds the meeting record page's views as final fields: two TextViews, a SeekBar, an ImageView, a
 * ViewPager2, a TabLayout and the binding of the included top bar. A subclass supplies them
 * positionally through the single constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the meeting record page: the views the screen reads, in the order its subclasses
 * pass them.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.SeekBar progressBar;
    @NonNull
    public final android.widget.ImageView backImage;
    /**
     * Holds a child binding, not a view; the top bar's own views are reached through it.
     */
    @NonNull
    public final app.databinding.RecordTopBarBinding topInclude;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * subtitleText and hintText are both TextViews, so swapping their order compiles but binds the
     * wrong views; nothing here checks for null.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView subtitleText
        , android.widget.SeekBar progressBar
        , android.widget.ImageView backImage
        , app.databinding.RecordTopBarBinding topInclude
        , android.widget.TextView hintText
        , androidx.viewpager2.widget.ViewPager2 pager
        , com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.backImage = backImage;
        this.topInclude = topInclude;
        this.hintText = hintText;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    /**
     * Returning false reports every variable id as unhandled.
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
