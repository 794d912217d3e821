/*
 * Binds a search screen whose root ConstraintLayout holds an included top bar plus a search view,
 * two RecyclerViews and a side bar view. mapBindings first walks the inflated view tree and fills
 * a six-slot array; the constructor casts each slot to its type, hands it to SideBarBaseBinding,
 * then links the included top bar as a child binding. A single dirtyFlags value decides whether a
 * rebind is pending, and invalidation and execution are passed on to the included binding so both
 * layouts stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class ContactListSearchAltBinding extends SideBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        // The IncludedLayouts size of 6 matches the slot count given to mapBindings.
        // setIncludes(0, …) says the include sits directly under the root view in slot 0, its
        // binding goes into slot 1, and it is inflated from LayoutIds.customTop.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
            new String[] {"custom_top"},               // included layout files
            new int[] {1},
            new int[] {LayoutIds.customTop});          // layout reference
        {
            // Each view id maps to a fixed slot: searchView 2, recyclerView 3,
            // secondaryRecyclerView 4, sideBarView 5. Together with the root in 0 and the include
            // in 1 this fills all six slots, so adding a view means raising all three sizes
            // together.
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(ViewIds.searchView, 2);
            viewsWithIds.put(ViewIds.recyclerView, 3);
            viewsWithIds.put(ViewIds.secondaryRecyclerView, 4);
            viewsWithIds.put(ViewIds.sideBarView, 5);
        }
    }

    public ContactListSearchAltBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    public ContactListSearchAltBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order the parent constructor expects, not in slot order: slot 3
        // (recyclerView) first, then 2 (searchView), 4, 5 and the included binding from 1. Each
        // cast must match the real view class or construction throws ClassCastException.
        super(bindingComponent, view, 1,
              (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valtator.speakfreely.ui.view.SearchCustomView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.valtator.speakfreely.ui.view.WaveSideBarView) bindings[5]
            , (app.databinding.TopBarBaseBinding) bindings[1]
            );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root view carried for mapBindings once it has been read; setRootTag
        // then stores this binding on that view so it can be found from the view later.
        this.rootContainer.setTag(null);
        // Makes this binding the parent of the included one, so a rebind the top bar requests is
        // routed through this binding.
        setContainedBinding(includedTopBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock only guards the read of dirtyFlags; the child check runs after releasing
            // it, so this binding never holds its own lock while calling into the child.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending bind; executeBindings resets it to zero.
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
        // Own flags are cleared first, then the included top bar runs its pending bindings, so a
        // single executeBindings call updates both layouts.
        executeBindingsOn(includedTopBinding);
    }
}
