/*
 * Builds an ItemHeaderBinding from a two-text layout. mapBindings places the constraint-layout
 * root at slot 0 and the two texts with ids at slots 1 and 2, and all three go to the parent
 * constructor. No root field is kept here; the root is handed to the parent. A dirty-flag word
 * tracks pending rebinds, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class TextPairBinding extends ItemHeaderBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pairText1, 1);
        sViewsWithIds.put(ViewIds.pairText2, 2);
    }

    public TextPairBinding(DataBindingComponent bindingComponent,
            View root) {
        // 3 slots: the root plus the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // container is a field of the parent class. Its plain tag is cleared before the root is
        // tagged with this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set after the field initializer and requests a rebind.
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
