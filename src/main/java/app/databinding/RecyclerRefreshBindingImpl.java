/*
 * Binds a refresh-list page whose top bar is an included data-binding layout. INCLUDES tells
 * mapBindings to bind the custom_top include into slot 1, and SPARSE_IDS puts the refresh layout,
 * list and hint text in slots 2 to 4. The constructor links that child binding to this one, and
 * each lifecycle method then covers both. hasPendingBindings() checks both, invalidateAll()
 * invalidates both, and executeBindings() clears this binding's flags and then runs the child's.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class RecyclerRefreshBindingImpl extends RefreshListBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include is declared inside view index 0, the root. Its binding, built from
        // LayoutIds.custom_top, is stored in slot 1.
        INCLUDES.setIncludes(0, new String[]{"custom_top"}, new int[]{1}, new int[]{LayoutIds.custom_top});
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(ViewIds.refresh_layout, 2);
        SPARSE_IDS.put(ViewIds.content_list, 3);
        SPARSE_IDS.put(ViewIds.list_hint_text, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots: the root, the included binding and three identified views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_IDS));
    }
    public RecyclerRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count here is 1, where the layouts without includes pass 0. Slot 1
        // arrives as a binding object, so it is cast to TopBarBaseBinding, not to a view.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (TopBarBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Once it is contained, customTop passes its rebind requests up to this binding, so it is
        // run from executeBindings() below and not on its own.
        setContainedBinding(this.customTop);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, which reads as pending, until the constructor's invalidateAll() stores 0x2.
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
        // The child is checked after the lock is released, so its own lock is not taken while this
        // one is held.
        if (customTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. hasPendingBindings() treats any nonzero value as pending.
                dirtyFlags = 0x2L;
        }
        // The top bar is marked before requestRebind() is called on this binding.
        customTop.invalidateAll();
        // The request is made after both bindings are marked, so the pass it schedules finds the
        // child dirty too.
        requestRebind();
    }
    // Clears the dirty flags and runs the pending bindings of the included top bar.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        // executeBindingsOn does nothing unless customTop has pending bindings; it runs after this
        // binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(customTop);
    }
}
