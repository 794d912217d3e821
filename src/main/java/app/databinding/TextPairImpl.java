/*
 * Builds an ItemHeaderBinding from a layout with two texts. mapBindings puts the constraint-layout
 * root at slot 0 and the texts at slots 1 and 2, and all three are passed to the parent
 * constructor rather than kept here. Pending rebinds are tracked in a dirty-flag word that
 * executeBindings only resets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class TextPairImpl extends ItemHeaderBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pairText1, 1);
        sViewsWithIds.put(ViewIds.pairText2, 2);
    }

    public TextPairImpl(DataBindingComponent bindingComponent,
            View root) {
        // 3 slots: the root at 0 and one per text id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextPairImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Works on the container field of the parent class, clearing its plain tag before
        // setRootTag runs.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x1 and schedules a rebind.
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
        // Nothing is bound; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
