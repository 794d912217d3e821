/*
 * Same wiring as the non-light card summary: a ConstraintLayout root plus popupTitle and
 * popupContent TextViews, mapped into a three-slot array and handed to BatteryPopviewBinding.
 * Construction requests an immediate rebind, but that rebind only resets the dirty flag, because
 * no expression writes to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class CardSummaryLightBinding extends BatteryPopviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.popupTitle, 1);
        sViewsWithIds.put(ViewIds.popupContent, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with every bit set, then the constructor's invalidateAll narrows it to 0x1.
     * hasPendingBindings reports true until executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1;
    public CardSummaryLightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CardSummaryLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] (popupTitle) and bindings[2] (popupContent) go to the base in that order.
        // Slot 0, the root, is kept here instead.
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
