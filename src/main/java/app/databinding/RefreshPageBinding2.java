/*
 * Binds a page with an included top bar, a pull-to-refresh layout, a recycler view and a page text
 * to RefreshListBinding2, keeping the ConstraintLayout root here. The constructor maps 5 slots,
 * passes them in the base parameter order and registers the inherited customTop as a contained
 * binding. Each dirty-flag method also reaches customTop, so the top bar is invalidated, checked
 * and executed together with the page.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class RefreshPageBinding2 extends RefreshListBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the custom_top include's binding, and slots 2 to 4 the
        // refresh layout, recycler view and page text.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"custom_top"},
                new int[]{1}, new int[]{app.resource.LayoutIds.custom_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resource.ViewIds.refreshLayout, 2);
        sViewsWithIds.put(app.resource.ViewIds.recyclerView, 3);
        sViewsWithIds.put(app.resource.ViewIds.pageText, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RefreshPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RefreshPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base parameters: 3, 2, 1, 4; the 1 is the local field count.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (TopBarBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes customTop a child binding, so its rebind requests pass through this one.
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
        // Pending work in the top bar makes the page report pending too.
        if (customTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Executes customTop's bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(customTop);
    }

}
