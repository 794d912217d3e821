/*
 * Binds an input dialog layout with one included top bar and five id-mapped views into a
 * seven-slot array, then hands the cast views to FormBaseBinding. The constructor registers the
 * included toolbar binding and invalidates. After that, pending checks and binding execution
 * consult this binding's dirty flag and then forward to the toolbar binding, the only place any
 * view work can happen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public class InputDialogBindingImpl extends FormBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Seven slots: root at 0, custom_top at 1, and the remaining views at 2 through 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"custom_top"},
            new int[] {1},
            new int[] {LayoutIds.custom_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // footer_text takes slot 2 and is passed last; confirm_button at slot 4 is passed first as
        // a Button.
        sViewsWithIds.put(ViewIds.footer_text, 2);
        sViewsWithIds.put(ViewIds.input_edit, 3);
        sViewsWithIds.put(ViewIds.confirm_button, 4);
        sViewsWithIds.put(ViewIds.input_layout, 5);
        sViewsWithIds.put(ViewIds.tip_text, 6);
    }

    public InputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public InputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 equals the one include here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[5]
            , (app.databinding.TopBarBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedToolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One include, so the invalidate bit is 0x2.
                mDirtyFlags = 0x2L;
        }
        includedToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if the toolbar still has work, even when this binding's flags are clear.
        if (includedToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before this call, so an invalidation that arrives while the toolbar
        // binds is kept rather than wiped.
        executeBindingsOn(includedToolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
