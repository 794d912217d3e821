/*
 * Builds a ListBinding from a layout that holds a recycler view and an included custom_top layout,
 * which mapBindings turns into a TopBarBaseBinding in slot 1. The page registers that inner
 * binding as contained and forwards invalidation, pending checks and binding passes to it. Its own
 * dirty flags only record state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class ListPageBinding extends ListBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: the root at 0, the custom_top include under the root at 1, and the recycler
        // view at 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"custom_top"},
            new int[] {1},
            new int[] {LayoutIds.custom_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public ListPageBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (TopBarBaseBinding) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // customTop is assigned only by the super constructor, so it can be registered as
        // contained only after that call.
        setContainedBinding(this.customTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwards invalidation so the top bar is marked dirty along with the page.
        customTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar counts as pending for the page.
        if (customTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Lets the included top bar run its own pending work.
        executeBindingsOn(customTop);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
