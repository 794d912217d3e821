/*
 * Builds a binding for a constraint-layout root with four identified children, which go to
 * FooterBaseBinding. The one-argument constructor maps the view tree into a five-slot array. The
 * second constructor hands slots 1 to 4 to the superclass, keeps slot 0 in rootLayout, tags the
 * root and then invalidates. With no variables, the dirty flags only record whether a rebind is
 * due: 0x1 after invalidateAll() and 0 after executeBindings().
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class ConstraintTextBindingImpl extends FooterBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        // Each id maps to its slot in the array mapBindings fills. Slot 0 is kept for the root, so
        // the count given to mapBindings must be larger than the largest slot: here 4 < 5.
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(ViewIds.footer_caption, 1);
        SPARSE_IDS.put(ViewIds.footer_subtitle, 2);
        SPARSE_IDS.put(ViewIds.footer_title, 3);
        SPARSE_IDS.put(ViewIds.footer_line, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConstraintTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // An id that mapBindings does not find leaves its slot null, and that null is passed on as
        // it is.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_IDS));
    }
    public ConstraintTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The slots are passed in reverse order. bindings[4] (footer_line) goes first as a plain
        // View, then slots 3, 2 and 1 as TextViews. A cast throws ClassCastException if the layout
        // gives one of these a different type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag used while mapping is cleared. setRootTag then stores this binding on the
        // root under its own key, so the binding can be found again from the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs last so the rebind it requests happens only after every field is set.
        invalidateAll();
    }

    /**
     * Starts with every bit set. The invalidateAll() call in the constructor replaces this with 0x1.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Locking on this instance pairs with the writes in invalidateAll() and executeBindings(),
        // so the read sees the latest value from any thread.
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
