/*
 * Wires a layout whose root is a ConstraintLayout holding two TextViews, popupTitle and
 * popupContent, and passes both to the BatteryPopviewBinding base. The two-argument constructor
 * builds the view array with mapBindings and hands it to the array constructor, which ends by
 * calling invalidateAll. No values are ever written into the views: the dirty flag only records
 * that a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class CardSummaryBinding extends BatteryPopviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the array mapBindings returns, so popupTitle lands in
     * bindings[1] and popupContent in bindings[2].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.popupTitle, 1);
        sViewsWithIds.put(ViewIds.popupContent, 2);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;
    public CardSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 sizes the array: slot 0 for the root and one slot for each of the two IDs in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CardSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }

}
