/*
 * Abstract data-binding base holding a RelativeLayout and title and subtitle texts for row
 * bindings. It takes no variables and never asks for a rebind on field changes.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitledRelativeBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;


    /**
     * Stores the three views as given; subclasses supply them from their mapped bindings array.
     */
    public TitledRelativeBaseBinding(Object c, View root, int localFieldCount
        , RelativeLayout contentLayout, TextView titleView, TextView subtitleView) {
        super(c, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * false tells the caller the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * false means an observed field change triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
