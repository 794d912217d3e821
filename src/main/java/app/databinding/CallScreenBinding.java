/*
 * Binds a call screen whose ConstraintLayout root holds a frame container, a list, a title, a
 * movable frame, a background image and two included layouts that each have their own child
 * binding. mapBindings fills an 8-slot array from INCLUDE_INFO and VIEW_ID_MAP, and the second
 * constructor casts those slots into MainBaseBinding2's fields. invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding's dirtyFlags and then reach both child bindings, so
 * the screen counts as pending while either child is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtator.speakfreely.ui.view.MoveFrameLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class CallScreenBinding extends MainBaseBinding2 {
    public long dirtyFlags = -1;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_INFO;
    public final ConstraintLayout rootLayout;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Both includes hang off slot 0, the root: call_top_title fills slot 1 and
        // call_bottom_menu fills slot 2, leaving slots 3 to 7 for VIEW_ID_MAP.
        INCLUDE_INFO = new IncludedLayouts(8);
        INCLUDE_INFO.setIncludes(
            0,
            new String[] {"call_top_title", "call_bottom_menu"},
            new int[] {1, 2},
            new int[] {LayoutIds.call_top_title, LayoutIds.call_bottom_menu});

        VIEW_ID_MAP.put(ViewIds.callFrameContainer, 3);
        VIEW_ID_MAP.put(ViewIds.listView, 4);
        VIEW_ID_MAP.put(ViewIds.callTitleText, 5);
        VIEW_ID_MAP.put(ViewIds.callMoveLayout, 6);
        VIEW_ID_MAP.put(ViewIds.callBackgroundImage, 7);
    }

    public CallScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 8, INCLUDE_INFO, VIEW_ID_MAP));
    }

    public CallScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local-field count 2 matches the two included bindings. Slot 2, the call_bottom_menu
        // include, becomes includedTopBinding, slot 1, call_top_title, becomes
        // includedMenuBinding, and slot 7, callBackgroundImage, becomes backgroundImage.
        super(bindingComponent, root, 2,
            (ProfileBaseBinding)bindings[2],
            (FrameLayout)bindings[3],
            (ImageView)bindings[7],
            (RecyclerView)bindings[4],
            (MoveFrameLayout)bindings[6],
            (ItemHeaderBinding)bindings[1],
            (TextView)bindings[5]);

        // Registering each child as contained routes its rebind requests through this binding,
        // which is why both registrations come before invalidateAll.
        setContainedBinding(this.includedTopBinding);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedMenuBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // This binding's lock is no longer held while the children are checked, and they are
        // checked only when the own flag is zero.
        if (includedMenuBinding.hasPendingBindings()) {
            return true;
        }

        if (includedTopBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 shifted left by the two local fields passed to super, the bit just above
            // them.
            this.dirtyFlags = 4;
        }
        // The children are invalidated too, so their bindings rerun on the next pass.
        includedMenuBinding.invalidateAll();
        includedTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs any pending bindings of each child within this pass.
        executeBindingsOn(includedMenuBinding);
        executeBindingsOn(includedTopBinding);
    }
}
