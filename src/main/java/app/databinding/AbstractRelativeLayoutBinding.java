/*
 * Exposes the root RelativeLayout of a layout as a typed field. Two concrete subclasses in this
 * package supply it from slot 0 of their mapped views; this base accepts no variables and observes
 * nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRelativeLayoutBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    /**
     * rootLayout is the only view this binding holds, so callers who need child views must look
     * them up from it.
     */
    public AbstractRelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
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
