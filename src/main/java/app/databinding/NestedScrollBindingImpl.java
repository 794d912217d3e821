/*
 * Maps a layout with a NestedScrollView root and six identified children into a seven-slot array,
 * then passes the children to GridListBaseBinding. The root, slot 0, is kept in scrollView. No
 * variables are bound. invalidateAll() sets the single flag 0x1 and asks for a rebind,
 * executeBindings() resets it to 0, and hasPendingBindings() only tests whether it is nonzero.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class NestedScrollBindingImpl extends GridListBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        // Slot numbers 1 to 6 are positions in the array mapBindings fills, with slot 0 taken by
        // the root; the count 7 below has to stay one above the largest slot.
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

    public NestedScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_IDS));
    }
    public NestedScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments go in superclass parameter order, not slot order. item_list (2) and
        // content_list (6) come first as RecyclerViews, then grid_title_text (1), summary_text (5)
        // and badge_text (3) as TextViews, and extra_list (4) last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root must be a NestedScrollView, or this cast throws ClassCastException.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);

        setRootTag(root);
        // This runs after the fields and root tag are set, so the rebind it schedules finds them
        // ready.
        invalidateAll();
    }

    /**
     * Nonzero, so pending, until the constructor's invalidateAll() call sets 0x1.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Shares its lock with the two methods that write dirtyFlags.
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
