/*
 * Binds an edit form with a ConstraintLayout root, one included custom_top layout and fourteen
 * mapped views: four ConstraintLayouts, two EditTexts, four ImageViews and four plain Views.
 * mapBindings builds a 16-slot array, and the second constructor passes the slots to
 * EditFormBaseBinding grouped by type in first-to-fourth order, then registers the included
 * binding as a child. dirtyFlags tracks this binding under the instance lock, and every method
 * also reaches includedTopBinding, so the child is invalidated, checked and executed together with
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class EditFormBinding extends EditFormBaseBinding {
    public long dirtyFlags = -1;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_INFO;
    public final ConstraintLayout rootLayout;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // 16 slots: 0 is the root, 1 is the custom_top include placed under the root, and 2 to 15
        // hold the mapped views.
        INCLUDE_INFO = new IncludedLayouts(16);
        INCLUDE_INFO.setIncludes(
            0,
            new String[] {"custom_top"},
            new int[] {1},
            new int[] {LayoutIds.custom_top});

        VIEW_ID_MAP.put(ViewIds.editViewFirst, 2);
        VIEW_ID_MAP.put(ViewIds.editLayoutFourth, 3);
        VIEW_ID_MAP.put(ViewIds.editInputFirst, 4);
        VIEW_ID_MAP.put(ViewIds.editLayoutSecond, 5);
        VIEW_ID_MAP.put(ViewIds.editViewSecond, 6);
        VIEW_ID_MAP.put(ViewIds.editViewThird, 7);
        VIEW_ID_MAP.put(ViewIds.editImageFirst, 8);
        VIEW_ID_MAP.put(ViewIds.editImageSecond, 9);
        VIEW_ID_MAP.put(ViewIds.editLayoutFirst, 10);
        VIEW_ID_MAP.put(ViewIds.editInputSecond, 11);
        VIEW_ID_MAP.put(ViewIds.editLayoutThird, 12);
        VIEW_ID_MAP.put(ViewIds.editViewFourth, 13);
        VIEW_ID_MAP.put(ViewIds.editImageFourth, 14);
        VIEW_ID_MAP.put(ViewIds.editImageThird, 15);
    }

    public EditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 16, INCLUDE_INFO, VIEW_ID_MAP));
    }

    public EditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments go in groups ordered first to fourth, not in slot order: the layouts come from
        // slots 10, 5, 12 and 3, the inputs from 4 and 11, the images from 8, 9, 15 and 14, and
        // the plain views from 2, 6, 7 and 13. Local-field count 1 stands for the included binding
        // in slot 1.
        super(bindingComponent, root, 1,
            (ConstraintLayout)bindings[10],
            (ConstraintLayout)bindings[5],
            (ConstraintLayout)bindings[12],
            (ConstraintLayout)bindings[3],
            (EditText)bindings[4],
            (EditText)bindings[11],
            (ImageView)bindings[8],
            (ImageView)bindings[9],
            (ImageView)bindings[15],
            (ImageView)bindings[14],
            (View)bindings[2],
            (View)bindings[6],
            (View)bindings[7],
            (View)bindings[13],
            (TopBarBaseBinding)bindings[1]);

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // The child must be registered before invalidateAll, so its rebind request is routed
        // through this binding.
        setContainedBinding(this.includedTopBinding);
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

        if (includedTopBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 shifted left by the single local field passed to super.
            this.dirtyFlags = 2;
        }
        // Invalidating the child as well makes its bindings rerun in the same pass.
        includedTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after the own flag is cleared.
        executeBindingsOn(includedTopBinding);
    }
}
