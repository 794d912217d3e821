/*
 * Binds a refresh-list layout that includes "custom_top" and holds three views found by ID: the
 * refresh layout, the list and the empty text. mapBindings fills a five-slot array, with the root
 * at 0, the include at 1 and the views at 2 to 4. The constructor registers the top bar as a
 * contained binding, and invalidation, pending checks and execution are all passed on to it.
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

public class RefreshListBinding extends RefreshListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // The include hangs under slot 0 and its binding fills slot 1, from LayoutIds.customTop.
        // The 5 must equal the size passed to mapBindings.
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
    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the list, bindings[2] the refresh layout, bindings[1] the top-bar binding
        // and bindings[4] the empty text, matching the base parameter order.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TopBarBaseBinding) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the top bar a child binding of this one, so its updates run as part of this
        // binding's rebinds.
        setContainedBinding(this.customTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating here also invalidates the included top bar, so both redraw on the next
        // rebind.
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
        // Also true when only the top bar has work pending.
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
        // After clearing its own flags, runs any bindings still pending in the top bar.
        executeBindingsOn(customTop);
    }

}
