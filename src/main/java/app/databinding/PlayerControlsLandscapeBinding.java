/*
 * Binds the wider-screen variant of the transcription page: the same root and eight views as the
 * default layout, with one dirty flag. mapBindings fills a nine-slot array from the inflated tree.
 * The private constructor casts slots 1 to 8 into the parent's fields in parameter order and keeps
 * slot 0 as the root. Invalidation marks the flag and requests a rebind, which only clears it.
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
 * Binds layout-sw600dp/activity_interpret_trans.xml: the meeting transcription page with its
 * controls and list. It holds no variables, so a rebind only clears the dirty flag.
 */
public class PlayerControlsLandscapeBinding extends ImageLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 8 in the parent's parameter order; slot 0 is the root, hence a
        // size of 9 below.
        sViewsWithIds.put(ViewIds.iconA, 1);
        sViewsWithIds.put(ViewIds.iconB, 2);
        sViewsWithIds.put(ViewIds.iconC, 3);
        sViewsWithIds.put(ViewIds.divider, 4);
        sViewsWithIds.put(ViewIds.listView, 5);
        sViewsWithIds.put(ViewIds.layoutRoot, 6);
        sViewsWithIds.put(ViewIds.titleText, 7);
        sViewsWithIds.put(ViewIds.footerText, 8);
    }

    /**
     * All bits set at creation, so the binding counts as pending before the first pass.
     */
    public long mDirtyFlags = -1;

    public PlayerControlsLandscapeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlayerControlsLandscapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable objects are registered. The casts must match the
        // layout's view types, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root tag once the root has been matched to slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction dirty, so one rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used; any nonzero value means pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards every write of the flag.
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
            // Nothing is pushed to the views; clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
