/*
 * Binds a list screen with a root ConstraintLayout, an included top bar and one RecyclerView.
 * mapBindings fills a three-slot array, the constructor hands the list and the included binding to
 * RecyclerBaseBinding and links the top bar as a child binding. dirtyFlags records a pending bind
 * on this binding, and invalidation, pending checks and execution all reach the top bar too, so
 * both update together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class GroupListBinding extends RecyclerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        // A size of 3 matches the slot count: root 0, include 1, list 2. setIncludes(0, …) puts
        // the include under the root, stores its binding in slot 1 and inflates it from
        // LayoutIds.customTop.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
            new String[] {"custom_top"},               // included layout files
            new int[] {1},
            new int[] {LayoutIds.customTop});          // layout reference
        {
            viewsWithIds = new SparseIntArray();
            // recyclerView is the only id-mapped view and takes slot 2, the last free slot.
            viewsWithIds.put(ViewIds.recyclerView, 2);
        }
    }

    public GroupListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    public GroupListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (the list) is passed before slot 1 (the include) because that is the parent
        // constructor's parameter order.
        super(bindingComponent, view, 1,
              (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (app.databinding.TopBarBaseBinding) bindings[1]
            );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag after mapBindings has used it; setRootTag then stores this binding
        // on the root.
        this.rootContainer.setTag(null);
        // Registers this binding as the parent of the included top bar, so the child's rebind
        // requests pass through this binding.
        setContainedBinding(includedTopBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a pending change in the included top bar makes this
        // return true.
        if (includedTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marking the child dirty as well means a single invalidateAll on this binding
            // refreshes both layouts.
            dirtyFlags = 0x2L;
        }
        includedTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included top bar's pending bindings after clearing this binding's own flag.
        executeBindingsOn(includedTopBinding);
    }
}
