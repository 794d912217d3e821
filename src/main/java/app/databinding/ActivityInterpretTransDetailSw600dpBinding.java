/*
 * Turns the tablet meeting-record page's inflated views into typed references. mapBindings fills
 * an 8-slot array, and the private constructor casts slots 1 to 7 into the parent's fields in
 * parameter order, with slot 0 kept as the root. The view at slot 4 is wrapped with
 * RecordTopBarBinding.bind instead of being declared as an include, so no child binding exists.
 * invalidateAll, hasPendingBindings and executeBindings touch only mDirtyFlags, under this
 * binding's lock.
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
 * Binds layout-sw600dp/activity_interpret_trans_detail.xml: the meeting record page. It holds no
 * variables, so a rebind only clears the dirty flag.
 */
public class ActivityInterpretTransDetailSw600dpBinding extends HomeBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // No includes are declared, so the bar at slot 4 reaches the constructor as an ordinary
        // View.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.subtitleText, 1);
        sViewsWithIds.put(ViewIds.progressBar, 2);
        sViewsWithIds.put(ViewIds.backImage, 3);
        sViewsWithIds.put(ViewIds.topInclude, 4);
        sViewsWithIds.put(ViewIds.hintText, 5);
        sViewsWithIds.put(ViewIds.pager, 6);
        sViewsWithIds.put(ViewIds.tabLayout, 7);
    }

    /**
     * -1 sets every bit, so the binding reads as pending before its first rebind.
     */
    public long mDirtyFlags = -1;

    public ActivityInterpretTransDetailSw600dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityInterpretTransDetailSw600dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing slot 4 view gives null for the bar instead of a failed bind call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (bindings[4] != null) ? RecordTopBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read this tag, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set and requests the first rebind.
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
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables and no child binding, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
