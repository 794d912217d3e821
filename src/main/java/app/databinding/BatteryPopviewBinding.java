package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the low-battery dialog: the views found by id, in the order its subclasses pass
 * them.
 */
public abstract class BatteryPopviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView popupTitle;

    @NonNull
    public final android.widget.TextView actionView;

    protected BatteryPopviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView popupTitle, android.widget.TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupTitle = popupTitle;
        this.actionView = actionView;
    }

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
