/*
 * Binds a search screen built from a root ConstraintLayout, an included top bar, a search view,
 * two RecyclerViews and a side bar view. mapBindings walks the inflated view tree into a six-slot
 * array, the constructor casts each slot and passes it to SideBarBaseBinding, and the included top
 * bar is registered as a child binding. A single dirtyFlags value tracks whether a rebind is
 * pending, and every invalidate, pending check and execute is passed on to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class ContactListSearchBinding extends SideBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    // to rebind on every bind
    public long dirtyFlags = -1;

    static {
        // The size 6 here must match the mapBindings slot count. The include is declared under the
        // root (index 0), its binding is placed in slot 1 and it is inflated from
        // LayoutIds.customTop.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
            new String[] {"custom_top"},               // included layout files
            new int[] {1},
            new int[] {LayoutIds.customTop});          // layout reference
        {
            // Ids land in slots 2 to 5; with slot 0 for the root and slot 1 for the include, the
            // array is exactly full, so a new view id also needs both size arguments raised.
            viewsWithIds = new SparseIntArray();
            viewsWithIds.put(ViewIds.searchView, 2);
            viewsWithIds.put(ViewIds.recyclerView, 3);
            viewsWithIds.put(ViewIds.secondaryRecyclerView, 4);
            viewsWithIds.put(ViewIds.sideBarView, 5);
        }
    }

    public ContactListSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    public ContactListSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order: bindings[3]
        // (recyclerView) comes before bindings[2] (searchView). A cast that does not match the
        // inflated view class throws ClassCastException during construction.
        super(bindingComponent, view, 1,
              (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valtator.speakfreely.ui.view.SearchCustomView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.valtator.speakfreely.ui.view.WaveSideBarView) bindings[5]
            , (app.databinding.TopBarBaseBinding) bindings[1]
            );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it, and setRootTag below attaches
        // this binding to the root view.
        this.rootContainer.setTag(null);
        // Linking the included binding as a child routes its rebind requests through this parent.
        setContainedBinding(includedTopBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked in two steps: own flags under the lock, then the child outside it, so a
            // pending change in either layout returns true.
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
            // Bit 0x2 is the only value set here; the check above only tests for non-zero, so any
            // set bit counts as pending.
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
        // After clearing its own flags, this binding runs the child's pending bindings, so the top
        // bar is updated in the same pass.
        executeBindingsOn(includedTopBinding);
    }
}
