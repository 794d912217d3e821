/*
 * Concrete binding for the filter list layout with one included top bar. The static tables let
 * mapBindings fill a seventeen-slot array. The constructor casts each slot into the matching
 * FilterListBinding field, registers the included binding and invalidates everything. Dirty
 * tracking covers only the invalidate-all bit; pending and execute calls otherwise forward to the
 * included top bar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class FilterListBindingImpl extends FilterListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Seventeen slots: root at 0, the custom_top include at 1, and fifteen id-mapped views at
        // 2 through 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include lives under the root view at index 0, and its binding lands in slot 1, which
        // is later cast to TopBarBaseBinding.
        sIncludes.setIncludes(0,
            new String[] {"custom_top"},
            new int[] {1},
            new int[] {LayoutIds.custom_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are not in field order. For example, round_row takes slot 2 but is passed
        // eighth, as roundRow.
        sViewsWithIds.put(ViewIds.round_row, 2);
        sViewsWithIds.put(ViewIds.subtitle_text, 3);
        sViewsWithIds.put(ViewIds.title_text, 4);
        sViewsWithIds.put(ViewIds.footer_text, 5);
        sViewsWithIds.put(ViewIds.count_text, 6);
        sViewsWithIds.put(ViewIds.recycler_view, 7);
        sViewsWithIds.put(ViewIds.hint_text, 8);
        sViewsWithIds.put(ViewIds.second_row, 9);
        sViewsWithIds.put(ViewIds.check_box_two, 10);
        sViewsWithIds.put(ViewIds.first_row, 11);
        sViewsWithIds.put(ViewIds.check_box_one, 12);
        sViewsWithIds.put(ViewIds.third_row, 13);
        sViewsWithIds.put(ViewIds.check_box_three, 14);
        sViewsWithIds.put(ViewIds.value_text, 15);
        // save_button takes the last slot, 16, and the constructor passes it first as saveButton.
        sViewsWithIds.put(ViewIds.save_button, 16);
    }

    public FilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single included binding. Each cast must match the view
        // type declared in the layout, or the constructor throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[16]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (app.databinding.TopBarBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's leftover tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.customTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, one above the single include; this replaces the all-ones
                // initial value during construction.
                mDirtyFlags = 0x2L;
        }
        customTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag wins immediately; otherwise the result depends on the included top
            // bar alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variables exist, so clearing the flags is the only work of its own before the top
            // bar runs its bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(customTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
