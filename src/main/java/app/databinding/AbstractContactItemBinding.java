/*
 * Holds typed references to eight views of a contact row (three icons, a content layout and three
 * texts), so callers reach them as fields instead of looking them up by id. A concrete subclass
 * finds the views, passes them to the constructor in a fixed parameter order and handles the dirty
 * flags and rebinding; this base only stores the references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContactItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView iconLeft;
    public final android.widget.ImageView iconCenter;
    public final android.widget.ImageView iconRight;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView detailView;

    /**
     * The first three arguments go straight to ViewDataBinding, which sizes its table of observed
     * fields from _localFieldCount. The rest are assigned in parameter order, so a subclass that
     * swaps two arguments of the same type swaps the fields without any error.
     */
    public AbstractContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconLeft
        , android.widget.ImageView iconCenter
        , android.widget.ImageView iconRight
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    /**
     * Every variable id is rejected, so a caller setting a variable on this binding gets false
     * back and no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
