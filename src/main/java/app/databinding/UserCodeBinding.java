package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the coupon redeeming page: the views the screen reads, in the order its
 * subclasses pass them.
 */
public abstract class UserCodeBinding extends ViewDataBinding {

    @NonNull
    public final app.databinding.TopBarBaseBinding includedTop;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.Button historyButton;
    @NonNull
    public final android.widget.EditText codeEdit;

    protected UserCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.TopBarBaseBinding includedTop
        , android.widget.Button submitButton
        , android.widget.Button historyButton
        , android.widget.EditText codeEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedTop = includedTop;
        this.submitButton = submitButton;
        this.historyButton = historyButton;
        this.codeEdit = codeEdit;
    }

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
