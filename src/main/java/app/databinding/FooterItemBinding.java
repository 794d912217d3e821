/*
 * Concrete footer binding. mapBindings locates four ID'd views in a five-slot array, the
 * constructor passes them to FooterBaseBinding, and invalidateAll requests a rebind. That rebind
 * only clears mDirtyFlags, since no view content is set in this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class FooterItemBinding extends FooterBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots run opposite to the base constructor's order: footerCount is slot 1 but is the last
     * view argument, and footerIcon is slot 4 but the first.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.footerCount, 1);
        sViewsWithIds.put(ViewIds.footerSubtitle, 2);
        sViewsWithIds.put(ViewIds.footerTitle, 3);
        sViewsWithIds.put(ViewIds.footerIcon, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;
    public FooterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FooterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: bindings[4] (footerIcon) becomes iconView, bindings[3] becomes
        // titleText, bindings[2] becomes subtitleText and bindings[1] becomes countText.
        // Renumbering a slot in sViewsWithIds means changing the matching index here as well.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root comes before invalidateAll, so the binding can be found from its root
        // view by the time the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
