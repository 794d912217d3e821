/*
 * Binds a refresh page built around a SmartRefreshLayout, a RecyclerView, a hint text and an
 * included top bar, passing them to RefreshPageBaseBinding. INCLUDES makes mapBindings bind the
 * custom_top layout into slot 1, and SPARSE_IDS gives the other views slots 2 to 4. Because the
 * constructor registers customTop as a contained binding, all three lifecycle methods also cover
 * it. It is pending if either binding is dirty, invalidated together with this one, and executed
 * right after this binding clears its flags.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class RecyclerRefreshOverlayBindingImpl extends RefreshPageBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 0 says the include is a child of the root. Its binding is created from
        // LayoutIds.custom_top and placed in slot 1.
        INCLUDES.setIncludes(0, new String[]{"custom_top"}, new int[]{1}, new int[]{LayoutIds.custom_top});
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(ViewIds.refresh_layout, 2);
        SPARSE_IDS.put(ViewIds.content_list, 3);
        SPARSE_IDS.put(ViewIds.list_hint_text, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerRefreshOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots cover the root, the include and the three views named in SPARSE_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_IDS));
    }
    public RecyclerRefreshOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Unlike the include-free layouts, this passes 1 as the local field count. Slot 1 already
        // holds a binding and is cast to TopBarBaseBinding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (TopBarBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After this call, rebind requests from customTop go up to this binding, which then runs
        // the child from executeBindings().
        setContainedBinding(this.customTop);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Begins at -1, which counts as pending, and the constructor's invalidateAll() then replaces
     * it with 0x2.
     */
    public long dirtyFlags = -1L;
    // Pending when this layout or the included top bar is dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // The child is asked after this binding's lock is released, so the two locks are never
        // held together here.
        if (customTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 only. Any nonzero value reads as pending in hasPendingBindings().
                dirtyFlags = 0x2L;
        }
        // The top bar is invalidated first, then requestRebind() runs for this binding.
        customTop.invalidateAll();
        // Requested only after both bindings are dirty, so one scheduled pass handles both.
        requestRebind();
    }
    // Clears the dirty flags and runs the pending bindings of the included top bar.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        // executeBindingsOn runs customTop's bindings only if it reports any pending; it runs
        // after this binding's flags are reset.
        ViewDataBinding.executeBindingsOn(customTop);
    }
}
