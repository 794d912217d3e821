/*
 * Binds the phone video call page, which has no data-binding includes. Nine views are found by id
 * into slots 1 to 9 and passed to MainBaseBinding in slot order. The top and bottom bars are
 * wrapped through their own bind methods rather than tracked as child bindings, so nothing is
 * invalidated or executed on them here. With zero local fields, a single flag bit tracks whether a
 * rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

/**
 * Binds layout/activity_call.xml: the video call page. It holds no variables, so a rebind only
 * clears the dirty flag.
 */
public class ActivityCallBinding extends MainBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Null, because layoutTop and layoutBottom arrive as plain views and are wrapped
        // afterwards.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given its slot. For example, flVideoLarge is slot 3 and is cast to
        // FrameLayout below.
        sViewsWithIds.put(ViewIds.tvWaiting, 1);
        sViewsWithIds.put(ViewIds.layoutBottom, 2);
        sViewsWithIds.put(ViewIds.flVideoLarge, 3);
        sViewsWithIds.put(ViewIds.tvCopy, 4);
        sViewsWithIds.put(ViewIds.tvShare, 5);
        sViewsWithIds.put(ViewIds.layoutTop, 6);
        sViewsWithIds.put(ViewIds.flVideoSmall, 7);
        sViewsWithIds.put(ViewIds.viewTouch, 8);
        sViewsWithIds.put(ViewIds.rvMessages, 9);
    }

    public long mDirtyFlags = -1;

    public ActivityCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot is null when the layout lacks that view. The two bars are then passed as null
        // instead of calling bind on nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (bindings[2] != null) ? CallBottomBarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (bindings[6] != null) ? CallTopBarBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the first bit above zero local fields, and it marks a full rebind.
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
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, because no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
