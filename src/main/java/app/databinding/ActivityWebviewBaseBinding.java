package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the web page screen: the views the screen reads, in the order its subclasses pass
 * them.
 */
public abstract class ActivityWebviewBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout w;
    @NonNull
    public final android.widget.TextView z;
    @NonNull
    public final android.view.View x;

    protected ActivityWebviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout w
        , android.widget.TextView z
        , android.view.View x) {
        super(_bindingComponent, _root, _localFieldCount);
        this.w = w;
        this.z = z;
        this.x = x;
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
