/*
 * Abstract holder for the eight views of one layout: three image views, a divider, a RecyclerView,
 * the constraint layout and two TextViews. The constructor receives them already resolved and
 * stores them in final fields. No variables or observable fields are bound, so both overrides
 * return false.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconA;
    @NonNull
    public final android.widget.ImageView iconB;
    @NonNull
    public final android.widget.ImageView iconC;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView footerText;
    public ImageLayoutBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
        , android.widget.ImageView iconA
        , android.widget.ImageView iconB
        , android.widget.ImageView iconC
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , android.widget.TextView titleText
        , android.widget.TextView footerText
    ) {
        // The superclass call must come before the assignments; it keeps the component and root
        // and sizes field tracking from localFieldCount.
        super(bindingComponent, root_, localFieldCount);
        // Parameter order matters. iconA, iconB and iconC share the ImageView type, and so do the
        // two TextViews, so passing them in another order compiles but crosses the fields.
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.divider = divider;
        this.listView = listView;
        this.layoutRoot = layoutRoot;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    /**
     * Returning false signals that the variable id was not taken, so the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * With false returned for every field, a field change never leads this binding to request a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
