/*
 * Turns the tablet face-to-face page's inflated views into typed references, with no includes and
 * nothing to bind. The public constructor has mapBindings walk the tree into a 16-slot array. The
 * private one casts slots 1 to 15 into the parent's fields and keeps slot 0 as the root. The three
 * overrides then work only on mDirtyFlags under this binding's lock: invalidateAll sets it and
 * asks for a rebind, hasPendingBindings reads it, and executeBindings clears it.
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
 * Binds layout-sw600dp/activity_interpret.xml: the face-to-face interpretation page. It holds no
 * variables, so a rebind only clears the dirty flag.
 */
public class ActivityInterpretSw600dpBinding extends BaseHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // There are no includes, so mapBindings gets null and no child binding is registered.
        sIncludes = null;
        // Each id's value is the slot its view lands in: 1 to 15, with slot 0 left for the root,
        // which makes 16 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rvOwner, 1);
        sViewsWithIds.put(ViewIds.rvOther, 2);
        sViewsWithIds.put(ViewIds.ivBack, 3);
        sViewsWithIds.put(ViewIds.ivSwitch, 4);
        sViewsWithIds.put(ViewIds.otherPanel, 5);
        sViewsWithIds.put(ViewIds.ivRecord, 6);
        sViewsWithIds.put(ViewIds.leftLanguage, 7);
        sViewsWithIds.put(ViewIds.rightLanguage, 8);
        sViewsWithIds.put(ViewIds.history, 9);
        sViewsWithIds.put(ViewIds.ivHeadset, 10);
        sViewsWithIds.put(ViewIds.tvLeftHint, 11);
        sViewsWithIds.put(ViewIds.tvRightHint, 12);
        sViewsWithIds.put(ViewIds.tvRightLang, 13);
        sViewsWithIds.put(ViewIds.headsetTipView, 14);
        sViewsWithIds.put(ViewIds.tvLeftLang, 15);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public ActivityInterpretSw600dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityInterpretSw600dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are passed because nothing is observed. The casts follow the parent's
        // parameter order, so slot 5 (otherPanel) and slot 9 (history) arrive as plain Views.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag has already served mapBindings and is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
            // There is nothing to write into views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
