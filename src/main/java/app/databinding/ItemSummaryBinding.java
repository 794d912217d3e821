/*
 * Builds a TitleBarBinding from a layout with three title texts and a line view. mapBindings
 * places the constraint-layout root at slot 0 and the views with ids at slots 1 to 4, and the
 * constructor casts them in the parent's parameter order. A dirty-flag word records whether a
 * rebind is pending, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class ItemSummaryBinding extends TitleBarBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from argument order: slot 4, the line view, is passed first, and slot
        // 1 is passed last.
        sViewsWithIds.put(ViewIds.titleBarText1, 1);
        sViewsWithIds.put(ViewIds.titleBarText2, 2);
        sViewsWithIds.put(ViewIds.titleBarText3, 3);
        sViewsWithIds.put(ViewIds.lineView, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public ItemSummaryBinding(DataBindingComponent bindingComponent,
            View root) {
        // 5 slots: the root at 0 plus the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has located it.
        this.mRoot.setTag(null);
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
