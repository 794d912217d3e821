/*
 * Finds the views of a card layout and passes them to InfoPanelBinding as its container and two
 * texts, keeping the card root in a field here. mapBindings uses the id table to put each view
 * that has an id into a fixed array slot, and the constructor casts those slots. A dirty-flag
 * word, guarded by the binding's lock, records whether a rebind is pending, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class CardInfoBinding extends InfoPanelBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index the constructor reads. Slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardContainer, 1);
        sViewsWithIds.put(ViewIds.cardTitleText, 2);
        sViewsWithIds.put(ViewIds.cardSubtitleText, 3);
    }
    public final androidx.cardview.widget.CardView mboundView0;

    public CardInfoBinding(DataBindingComponent bindingComponent,
            View root) {
        // The array has 4 slots: the root at 0 plus the three views with ids at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's plain tag once mapBindings has found the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the field initializer has set every flag bit. A new binding therefore
        // starts with only bit 0x1 set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written and read under the binding's own lock, so this set and the clear in
        // executeBindings cannot interleave.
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
        // Nothing is bound; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
