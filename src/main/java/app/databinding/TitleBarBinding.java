/*
 * Abstract binding for a title bar layout holding a divider view and three text views, all final
 * and set once by a subclass constructor. No variables are accepted, and changes reported through
 * onFieldChange never trigger a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView actionView;


    /**
     * The three TextViews share a type, so a subclass passing title, subtitle and action in the
     * wrong order would compile yet wire the wrong views.
     */
    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView actionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    /**
     * Returning false signals that no variable id is known here, so callers cannot push data into
     * this binding.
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
