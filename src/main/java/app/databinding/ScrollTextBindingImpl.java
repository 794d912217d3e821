/*
 * Maps a NestedScrollView-rooted layout into a seven-slot array and passes its six identified
 * children to GridListBaseBinding, keeping the scroll root (slot 0) in scrollView. The constructor
 * ends by tagging the root and calling invalidateAll(), which sets flag 0x1 and requests a rebind.
 * Since no variables exist, executeBindings() just sets the flag to 0, and hasPendingBindings()
 * reports whether it is nonzero.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class ScrollTextBindingImpl extends GridListBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        // Values are array slots for mapBindings, from 1 to 6, with slot 0 kept for the root; the
        // count 7 below depends on the largest one.
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(ViewIds.grid_title_text, 1);
        SPARSE_IDS.put(ViewIds.item_list, 2);
        SPARSE_IDS.put(ViewIds.badge_text, 3);
        SPARSE_IDS.put(ViewIds.extra_list, 4);
        SPARSE_IDS.put(ViewIds.summary_text, 5);
        SPARSE_IDS.put(ViewIds.content_list, 6);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ScrollTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Views not found under the given ids leave null slots, which are passed on unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_IDS));
    }
    public ScrollTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Order follows the superclass parameters. Slots 2 (item_list) and 6 (content_list) come
        // first, then text slots 1, 5 and 3, and finally slot 4 (extra_list) as a RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);

        setRootTag(root);
        // Runs after the fields and root tag are set, so the scheduled rebind finds them.
        invalidateAll();
    }

    /**
     * Reads as pending until the constructor's invalidateAll() sets 0x1.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one held while dirtyFlags is written.
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    // Marks all bindings as pending and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // No variables are bound here; executing only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }
}
