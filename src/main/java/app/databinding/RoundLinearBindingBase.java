/*
 * Abstract holder for five views of a rounded card: two image views, the QMUIRoundLinearLayout
 * itself and two TextViews. The constructor takes them already resolved and stores them in final
 * fields. There are no variables or observable fields, so both overrides return false.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RoundLinearBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout cardView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    public RoundLinearBindingBase(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout cardView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        // Must run before the assignments; it keeps the component and root and sizes field
        // tracking from localFieldCount.
        super(bindingComponent, root_, localFieldCount);
        // The two ImageViews, and likewise the two TextViews, share a type, so swapped arguments
        // compile but cross the fields.
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returning false reports the id as not taken, so the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * False here means a field change never requests a rebind through this class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
