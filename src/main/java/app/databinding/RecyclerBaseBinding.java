/*
 * Abstract data-binding base that holds a recycler view and the binding of an included top bar for
 * subclasses to fill. It accepts no variables and reacts to no field changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    public final TopBarBaseBinding includedTopBinding;


    public RecyclerBaseBinding(Object c, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, TopBarBaseBinding includedTop) {
        // The views are stored as passed, with no checks.
        super(c, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.includedTopBinding = includedTop;
    }

    /**
     * Returning false tells the caller the variable id was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false asks for no rebind when an observed field changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
