/*
 * Binds a page with an included top bar and a recycler view to ListBinding, passing the included
 * binding from slot 1 and the recycler view from slot 2. The inherited customTop is registered as
 * a contained binding. It then receives the invalidateAll, hasPendingBindings and executeBindings
 * calls alongside this binding's own dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class RecyclerPageBinding extends ListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include of custom_top inside the root in slot 0 is mapped to slot 1; 3 is the total
        // slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"custom_top"},
                new int[]{1}, new int[]{app.resource.LayoutIds.custom_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resource.ViewIds.recyclerView, 2);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecyclerPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (TopBarBaseBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // customTop must be non-null here, since every later method dereferences it without a
        // check.
        setContainedBinding(customTop);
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
        if (customTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the page dirty; customTop is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        customTop.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs customTop's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(customTop);
    }

}
