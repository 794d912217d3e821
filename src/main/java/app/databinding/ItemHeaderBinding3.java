/*
 * Binds a header layout: a root ConstraintLayout with two image views and a text view. mapBindings
 * fills four slots from the inflated tree, and the constructor passes them to TopBarBaseBinding in
 * its parameter order. There are no variables, so dirtyFlags only records whether the bind after
 * construction or invalidateAll is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class ItemHeaderBinding3 extends TopBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        {
            viewsWithIds = new SparseIntArray();
            // The three ids take slots 1 to 3; slot 0 is the root, so mapBindings is given 4.
            viewsWithIds.put(ViewIds.topBarImage, 1);
            viewsWithIds.put(ViewIds.labelText, 2);
            viewsWithIds.put(ViewIds.iconImage, 3);
        }
    }

    public ItemHeaderBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    public ItemHeaderBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the parent constructor: root, then bindings[3] (iconImage), then
        // bindings[1] (topBarImage), then the text in slot 2. Swapping the two ImageView slots
        // would compile and run but bind each field to the other image.
        super(bindingComponent, view, 0,
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared after mapping, and setRootTag attaches this binding to the
        // root view.
        rootLayout.setTag(null);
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
            // One bit is enough to mark a pending bind; hasPendingBindings only tests for
            // non-zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind, because no view takes a value from data.
            dirtyFlags = 0;
        }
    }
}
