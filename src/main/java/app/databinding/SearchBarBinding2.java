/*
 * Binds the default rename dialog layout: a root, an inner layout, a custom search view and three
 * texts, with one dirty flag. mapBindings collects the tree into a six-slot array. The private
 * constructor casts slots 1 to 5 into the parent's fields in parameter order and stores slot 0 as
 * the root. Each invalidation marks the flag and requests a rebind, which only clears it.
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
 * Binds layout/dialog_rename.xml: the rename dialog with its search field and texts. It holds no
 * variables, so a rebind only clears the dirty flag.
 */
public class SearchBarBinding2 extends SearchBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the parent's parameter order and slot 0 is the root, which gives the
        // size 6 used below.
        sViewsWithIds.put(ViewIds.rootLayout, 1);
        sViewsWithIds.put(ViewIds.searchView, 2);
        sViewsWithIds.put(ViewIds.titleText, 3);
        sViewsWithIds.put(ViewIds.subtitleText, 4);
        sViewsWithIds.put(ViewIds.captionText, 5);
    }

    /**
     * All bits set initially, so hasPendingBindings is true before any pass runs.
     */
    public long mDirtyFlags = -1;

    public SearchBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered. Each cast must match the
        // layout's view type at that id, or creation fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.valtator.speakfreely.ui.view.SearchCustomView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction dirty, so one rebind pass follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is 0x1; any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings on a later pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock shared with invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views; clearing the flag under the lock completes the
            // rebind.
            mDirtyFlags = 0;
        }
    }
}
