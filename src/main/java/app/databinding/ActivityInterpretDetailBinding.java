/*
 * Binds the interpretation detail layout. The public constructor maps the view tree into 17 slots,
 * and the private one casts slots 1 to 16 and hands them to VideoCallDetailBinding in slot order.
 * Slot 5 is the included top bar, which the parent stores as titleBar; every other slot is found
 * by view id. titleBar is registered as a child binding, is invalidated with this one, and has its
 * pending bindings run when this binding executes. No variables are bound, so mDirtyFlags only
 * records that a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * Binds layout/activity_interpret_detail.xml: the interpretation and call record pages. It holds no
 * variables, so a rebind only clears the dirty flag and reaches the include.
 */
public class ActivityInterpretDetailBinding extends VideoCallDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 17 slots: the root at 0, the include at 5 inside the root, and id-mapped views filling 1
        // to 4 and 6 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"custom_top"},
            new int[] {5},
            new int[] {LayoutIds.custom_top});
        sViewsWithIds = new SparseIntArray();
        // The slot number is also the view's place among super's view arguments. For example,
        // tvTotalTime is slot 6 and goes in as the TextView right after the top bar.
        sViewsWithIds.put(ViewIds.ivPlay, 1);
        sViewsWithIds.put(ViewIds.seekBar, 2);
        sViewsWithIds.put(ViewIds.tvCurrentTime, 3);
        sViewsWithIds.put(ViewIds.recyclerView, 4);
        sViewsWithIds.put(ViewIds.tvTotalTime, 6);
        sViewsWithIds.put(ViewIds.ivLanguageArrow, 7);
        sViewsWithIds.put(ViewIds.tvTargetLanguage, 8);
        sViewsWithIds.put(ViewIds.tvSourceLanguage, 9);
        sViewsWithIds.put(ViewIds.tvLanguage, 10);
        sViewsWithIds.put(ViewIds.bottomPanel, 11);
        sViewsWithIds.put(ViewIds.controlPanel, 12);
        sViewsWithIds.put(ViewIds.statusPanel, 13);
        sViewsWithIds.put(ViewIds.actionPanel, 14);
        sViewsWithIds.put(ViewIds.tvFirstLanguage, 15);
        sViewsWithIds.put(ViewIds.tvSecondLanguage, 16);
    }

    public long mDirtyFlags = -1;

    public ActivityInterpretDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityInterpretDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parameter types and the views in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.databinding.TopBarBaseBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes titleBar a child binding of this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies above the one local field bit and marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while titleBar still has work, even when its own flags are
        // clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before titleBar runs, so a rebind requested during its run is not
        // lost.
        executeBindingsOn(titleBar);
    }
}
