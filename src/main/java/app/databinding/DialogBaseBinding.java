package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the meeting summary tab: the views the screen reads, in the order its subclasses
 * pass them.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final app.databinding.RecordHeaderBinding headerInclude;

    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView messageText
        , android.widget.Button confirmButton
        , android.widget.TextView titleText
        , app.databinding.RecordHeaderBinding headerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.headerInclude = headerInclude;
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
