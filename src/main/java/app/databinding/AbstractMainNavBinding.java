/*
 * Exposes the single EasyNavigationBar of a layout as a typed field. A subclass finds the bar and
 * passes it in, and because this binding keeps no variables or observed fields, it never rebinds
 * on its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainNavBinding extends ViewDataBinding {
    public final com.next.easynavigation.view.EasyNavigationBar navigationBar;

    /**
     * The bar reference is stored once and never replaced, so a new binding is needed if the view
     * is inflated again.
     */
    public AbstractMainNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.next.easynavigation.view.EasyNavigationBar navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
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
