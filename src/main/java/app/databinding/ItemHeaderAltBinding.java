/*
 * Binds a header layout whose root ConstraintLayout holds two image views and a text view.
 * mapBindings fills a four-slot array, the constructor passes the root and the three views to
 * TopBarBaseBinding, and with nothing to bind dirtyFlags only tracks the first bind after
 * construction or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class ItemHeaderAltBinding extends TopBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        {
            viewsWithIds = new SparseIntArray();
            // Ids take slots 1 to 3 after the root in slot 0, giving the four slots passed to
            // mapBindings.
            viewsWithIds.put(ViewIds.topBarImage, 1);
            viewsWithIds.put(ViewIds.labelText, 2);
            viewsWithIds.put(ViewIds.iconImage, 3);
        }
    }

    public ItemHeaderAltBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    public ItemHeaderAltBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root in slot 0 is passed first, then iconImage from slot 3 before topBarImage from
        // slot 1, matching the parent's parameter order rather than slot order.
        super(bindingComponent, view, 0,
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the inherited rootLayout once mapBindings has read it; setRootTag then
        // stores this binding on the view.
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
            // Any non-zero value is treated as pending; executeBindings resets it to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view takes data, so clearing the flag completes the bind.
            dirtyFlags = 0;
        }
    }
}
