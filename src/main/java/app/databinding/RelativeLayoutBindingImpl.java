/*
 * Binds a layout that consists only of a root RelativeLayout, with no includes and no views mapped
 * by id. mapBindings puts the root in a one-slot array, which becomes rootLayout in
 * AbstractRelativeLayoutBinding. dirtyFlags only records whether the bind after construction or
 * invalidateAll is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeLayoutBindingImpl extends AbstractRelativeLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        // Null tables tell mapBindings there are no includes and no id-mapped views, so it records
        // only the root.
        includedLayouts = null;
        viewsWithIds = null;
    }

    public RelativeLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // A single slot holds the root, the only view this binding keeps.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    public RelativeLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
              (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root tag read during mapping; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any set bit counts as pending; executeBindings resets the value to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no data bound to any view, resetting the flag finishes the bind.
            dirtyFlags = 0;
        }
    }
}
