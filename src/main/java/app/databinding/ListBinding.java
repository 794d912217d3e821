/*
 * Holds an included top-bar binding and a recycler view for list layouts, both supplied by a
 * subclass. No variables or observable fields are declared, so the list content is set elsewhere.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    public final TopBarBaseBinding customTop;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The recycler view comes before the top-bar binding here, although the fields are declared in
     * the reverse order.
     */
    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TopBarBaseBinding customTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.customTop = customTop;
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
