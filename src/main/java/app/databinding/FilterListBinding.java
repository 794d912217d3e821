/*
 * Declares the abstract binding for a filter list layout: sixteen final view references, one of
 * them an included top bar binding, all assigned once from the constructor. A subclass locates the
 * views and passes them in. setVariable and onFieldChange both return false, so nothing in this
 * binding reacts to variables or observable changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterListBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton saveButton;
    @NonNull
    public final android.widget.CheckBox checkBoxOne;
    @NonNull
    public final android.widget.CheckBox checkBoxTwo;
    @NonNull
    public final android.widget.CheckBox checkBoxThree;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout firstRow;
    @NonNull
    public final android.widget.RelativeLayout secondRow;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout roundRow;
    @NonNull
    public final android.widget.RelativeLayout thirdRow;
    /**
     * This field is the included layout's own binding, not a plain view; the subclass registers it
     * as contained and forwards invalidation and execution to it.
     */
    @NonNull
    public final app.databinding.TopBarBaseBinding customTop;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView countText;


    /**
     * This parameter order fixes the order in which subclasses must pass their cast slots.
     * Swapping two arguments of the same type, such as the TextViews, would compile but wire the
     * wrong views. _localFieldCount is handed straight to ViewDataBinding.
     */
    public FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton saveButton
        , android.widget.CheckBox checkBoxOne
        , android.widget.CheckBox checkBoxTwo
        , android.widget.CheckBox checkBoxThree
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout firstRow
        , android.widget.RelativeLayout secondRow
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout roundRow
        , android.widget.RelativeLayout thirdRow
        , app.databinding.TopBarBaseBinding customTop
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView hintText
        , android.widget.TextView valueText
        , android.widget.TextView footerText
        , android.widget.TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.recyclerView = recyclerView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.roundRow = roundRow;
        this.thirdRow = thirdRow;
        this.customTop = customTop;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.countText = countText;
    }

    /**
     * Returning false for every id tells callers the variable was not taken, so passing data into
     * this binding has no effect.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * This always returns false, so a change reported for any local field never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
