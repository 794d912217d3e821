/*
 * Binds a layout that is just a RelativeLayout with no id-mapped children and no includes.
 * mapBindings fills a one-slot array with the root, which becomes rootLayout in
 * AbstractRelativeLayoutBinding. dirtyFlags only tracks the first bind after construction or
 * invalidateAll, since nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeLayoutAltBindingImpl extends AbstractRelativeLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        // Both tables are null because the layout has no includes and no views found by id;
        // mapBindings then records only the root.
        includedLayouts = null;
        viewsWithIds = null;
    }

    public RelativeLayoutAltBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot is enough, because only the root view is mapped.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    public RelativeLayoutAltBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
              (android.widget.RelativeLayout) bindings[0]
            );
        // The root's tag is cleared after mapBindings has read it, and setRootTag then stores this
        // binding on the view.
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
            // A single bit makes hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to the view, so the bind consists only of clearing the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
