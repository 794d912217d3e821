/*
 * Builds a TitleBarBinding from a title-bar layout with three texts and a line view. mapBindings
 * puts the constraint-layout root at slot 0 and the views with ids at slots 1 to 4, and the
 * constructor casts them in the parent's parameter order. A dirty-flag word tracks pending
 * rebinds, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resource.ViewIds;

public class ItemHeaderBinding2 extends TitleBarBinding  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The line view is slot 4 but the first argument to the parent, and the first title text
        // is slot 1 but the last argument.
        sViewsWithIds.put(ViewIds.titleBarText1, 1);
        sViewsWithIds.put(ViewIds.titleBarText2, 2);
        sViewsWithIds.put(ViewIds.titleBarText3, 3);
        sViewsWithIds.put(ViewIds.lineView, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public ItemHeaderBinding2(DataBindingComponent bindingComponent,
            View root) {
        // 5 slots: the root plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once it has been found.
        this.mRoot.setTag(null);
        setRootTag(root);
        // After the field initializer, this leaves only bit 0x1 set and requests a rebind.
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
