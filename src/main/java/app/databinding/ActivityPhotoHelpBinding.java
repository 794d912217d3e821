package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the photo translation help page: the views the screen reads, in the order its
 * subclasses pass them.
 */
public abstract class ActivityPhotoHelpBinding extends ViewDataBinding {

    @NonNull
    public final app.databinding.TopBarBaseBinding customTop;

    protected ActivityPhotoHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.TopBarBaseBinding customTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTop = customTop;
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
