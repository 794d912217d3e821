/*
 * Builds the view binding for a call screen layout that embeds two included layouts, a top title
 * and a bottom menu. The static tables tell mapBindings where each view lands in an eight-slot
 * array. The constructor casts those slots into the base class fields, links the two included
 * bindings and marks everything dirty. There are no variables of its own, so invalidating,
 * checking and executing bindings mostly forward to the two included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class CallScreenBindingImpl extends MainBaseBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Eight slots: the root at 0, the two includes at 1 and 2, and the five id-mapped views at
        // 3 through 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside the view at index 0. call_top_title goes to slot 1 and
        // call_bottom_menu to slot 2, and the constructor casts them to ItemHeaderBinding and
        // ProfileBaseBinding.
        sIncludes.setIncludes(0,
            new String[] {"call_top_title", "call_bottom_menu"},
            new int[] {1, 2},
            new int[] {LayoutIds.call_top_title, LayoutIds.call_bottom_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot. For example, the view with id status_text lands
        // in bindings[5] and becomes the last constructor argument.
        sViewsWithIds.put(ViewIds.frame_container, 3);
        sViewsWithIds.put(ViewIds.recycler_view, 4);
        sViewsWithIds.put(ViewIds.status_text, 5);
        sViewsWithIds.put(ViewIds.move_frame, 6);
        sViewsWithIds.put(ViewIds.action_image, 7);
    }

    public CallScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CallScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; the local field count
        // of 2 equals the number of included bindings here.
        super(bindingComponent, root, 2
            , (app.databinding.ProfileBaseBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.valtator.speakfreely.ui.view.MoveFrameLayout) bindings[6]
            , (app.databinding.ItemHeaderBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.includedTopBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedMenuBinding);
        // Attaches this binding to the root view; the earlier setTag(null) removes the tag the
        // mapping step left there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag set is one bit above the count of included bindings, so two includes
                // give 0x4. Any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x4L;
        }
        // A full invalidation here also marks the top title and bottom menu bindings dirty.
        includedMenuBinding.invalidateAll();
        includedTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The monitor is released before the included bindings are asked, so they are queried
            // without holding this binding's lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedMenuBinding.hasPendingBindings()) {
            return true;
        }
        if (includedTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work of its own, since no variables are bound; the
            // includes then run their pending bindings, menu first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedMenuBinding);
        executeBindingsOn(includedTopBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
