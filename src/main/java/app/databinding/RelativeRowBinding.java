/*
 * Binds a RelativeLayout root and a title and subtitle text to TitledRelativeBaseBinding, using
 * the root as contentLayout. The dirty flags are set at construction and cleared by
 * executeBindings, which writes no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RelativeRowBinding extends TitledRelativeBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds subtitleText and slot 2 titleText; the root fills slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resource.ViewIds.subtitleText, 1);
        sViewsWithIds.put(app.resource.ViewIds.titleText, 2);
    }
    public long mDirtyFlags = -1L;

    public RelativeRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RelativeRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleView gets slot 2 and subtitleView slot 1, because the base takes the title before
        // the subtitle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // contentLayout is the root from slot 0, so its tag is the one cleared here.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
