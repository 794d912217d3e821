/*
 * Binds a page of a recycler view under an included top bar layout to RecyclerBaseBinding.
 * mapBindings fills 3 slots: the root, the included binding and the recycler view. Invalidation,
 * pending checks and execution are each forwarded to the top bar's binding as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class RecyclerPageAltBinding extends RecyclerBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Says the root view in slot 0 contains one include of custom_top whose binding goes to
        // slot 1; the size 3 matches the slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"custom_top"},
                new int[]{1}, new int[]{app.resource.LayoutIds.custom_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resource.ViewIds.recyclerView, 2);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerPageAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecyclerPageAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count; the included binding arrives already built in slot 1.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (TopBarBaseBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included top bar as a child of this binding, so its rebind requests go
        // through this one.
        setContainedBinding(includedTopBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending for the page, even when this page's own
        // flags are 0.
        if (includedTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x2 here rather than 0x1; any nonzero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        includedTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings as part of this page's pass.
        ViewDataBinding.executeBindingsOn(includedTopBinding);
    }

}
