/*
 * Binds a refresh-page layout: a "custom_top" include plus the refresh layout, list and empty text
 * found by ID. The static tables drive mapBindings to fill a five-slot array, which the
 * constructor casts into RefreshPageBaseBinding. The included top bar is then registered as a
 * child, and every invalidate, pending check and execute also reaches the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class RefreshPageBinding extends RefreshPageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized 5 to match the array. The one include is declared under the
        // root (slot 0) and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"custom_top"}
            , new int[] {1}
            , new int[] {LayoutIds.customTop});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.refreshLayout, 2);
        sViewsWithIds.put(ViewIds.recyclerView, 3);
        sViewsWithIds.put(ViewIds.emptyText, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;
    public RefreshPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RefreshPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth argument, bindings[1], is the included binding, cast to TopBarBaseBinding.
        // The other casts are plain views, taken from slots 3, 2 and 4.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TopBarBaseBinding) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registered after super has set the inherited customTop. This is what makes the top bar a
        // contained child of this binding.
        setContainedBinding(this.customTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, like the other layouts here that have an include. Only whether the
                // value is zero is ever checked.
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation so the top bar is refreshed in the same pass.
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
        // A pending top bar keeps the whole binding pending.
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
        // Own flags first, then the child's pending bindings.
        executeBindingsOn(customTop);
    }

}
