/*
 * Binds an item detail panel whose root is a QMUIRoundLinearLayout, holding one title, five text
 * rows and a button, with no includes or variables. mapBindings fills eight slots, and the
 * constructor passes slots 1 to 7 to ButtonPanelBaseBinding in that class's own order. The dirty
 * flag is the only state its invalidate, pending and execute methods touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class ItemDetailBindingImpl extends ButtonPanelBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;

    static {
        // With null includes, every child is found through the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // panel_title lands in slot 1 but is the sixth argument, after the five panel texts.
        sViewsWithIds.put(ViewIds.panel_title, 1);
        sViewsWithIds.put(ViewIds.panel_text_one, 2);
        sViewsWithIds.put(ViewIds.panel_text_two, 3);
        sViewsWithIds.put(ViewIds.panel_text_three, 4);
        sViewsWithIds.put(ViewIds.panel_text_four, 5);
        sViewsWithIds.put(ViewIds.panel_text_five, 6);
        sViewsWithIds.put(ViewIds.panel_button, 7);
    }

    public ItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0 and seven ids at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no includes or observables.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single bit 0x1 with no includes; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all there is to do.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
