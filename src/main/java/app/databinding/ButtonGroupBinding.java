/*
 * Binds a layout whose root is a QMUIRoundLinearLayout holding six TextView labels and one
 * QMUIRoundButton, with no variables and no included layouts. The first constructor has
 * mapBindings walk the inflated tree into an 8-slot array, using VIEW_ID_MAP to choose each view's
 * slot. The second constructor passes those slots to ButtonPanelBaseBinding and keeps slot 0 as
 * the root. dirtyFlags, read and written under the instance lock, is the only state: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import app.resource.ViewIds;

public class ButtonGroupBinding extends ButtonPanelBaseBinding {
    public long dirtyFlags = -1;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDE_INFO;
    /**
     * Slot 0 of the mapped array, which mapBindings fills with the inflated root.
     */
    public final QMUIRoundLinearLayout rootLayout;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        INCLUDE_INFO = null;

        // Each number is a slot in the array mapBindings returns; for example panelLabelFive lands
        // in slot 1, and the second constructor passes slot 1 as labelFive.
        VIEW_ID_MAP.put(ViewIds.panelLabelFive, 1);
        VIEW_ID_MAP.put(ViewIds.panelLabelOne, 2);
        VIEW_ID_MAP.put(ViewIds.panelLabelTwo, 3);
        VIEW_ID_MAP.put(ViewIds.panelLabelThree, 4);
        VIEW_ID_MAP.put(ViewIds.panelLabelFour, 5);
        VIEW_ID_MAP.put(ViewIds.panelLabelSix, 6);
        VIEW_ID_MAP.put(ViewIds.panelActionButton, 7);
    }

    public ButtonGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 for the root plus the seven mapped views in slots 1 to 7.
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 8, INCLUDE_INFO, VIEW_ID_MAP));
    }

    public ButtonGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
            (QMUIRoundButton)bindings[7],
            (TextView)bindings[2],
            (TextView)bindings[3],
            (TextView)bindings[4],
            (TextView)bindings[5],
            (TextView)bindings[1],
            (TextView)bindings[6]);

        this.rootLayout = (QMUIRoundLinearLayout)bindings[0];
        // Clears the tag that marked the root for mapBindings, now that the view has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind through requestRebind, so the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 shifted left by the zero local fields passed to super, the single bit that
            // marks everything stale.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to expressions, so a pass only clears the flag, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
