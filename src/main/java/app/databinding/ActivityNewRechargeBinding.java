/*
 * Turns the phone top-up page's inflated views into typed references and keeps its included top
 * bar in step with them. The public constructor has mapBindings walk the tree into a 13-slot
 * array. The private one casts slots 1 to 12 into the parent's fields, keeps slot 0 as the root
 * and makes the bar in slot 1 a child. invalidateAll, hasPendingBindings and executeBindings each
 * handle mDirtyFlags under this binding's lock and then pass on to customTop.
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
 * Binds layout/activity_new_recharge.xml: the top-up page with its tabs. It holds no variables, so
 * a rebind only clears the dirty flag and reaches the include.
 */
public class ActivityNewRechargeBinding extends TabPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Sized 13 like the bindings array: the root is at 0, the include at 1, and the id'd views
        // at 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include tagged custom_top sits under the root (slot 0). It fills slot 1 and is
        // inflated from LayoutIds.custom_top.
        sIncludes.setIncludes(0,
            new String[] {"custom_top"},
            new int[] {1},
            new int[] {LayoutIds.custom_top});
        // For example, the view with id pager lands in slot 2 and becomes the parent's ViewPager2
        // parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pager, 2);
        sViewsWithIds.put(ViewIds.tabLayout, 3);
        sViewsWithIds.put(ViewIds.actionButton, 4);
        sViewsWithIds.put(ViewIds.priceView, 5);
        sViewsWithIds.put(ViewIds.countView, 6);
        sViewsWithIds.put(ViewIds.nameView, 7);
        sViewsWithIds.put(ViewIds.tipView, 8);
        sViewsWithIds.put(ViewIds.dateView, 9);
        sViewsWithIds.put(ViewIds.tabContainer, 10);
        sViewsWithIds.put(ViewIds.subtitleView, 11);
        sViewsWithIds.put(ViewIds.titleView, 12);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public ActivityNewRechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityNewRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 local field goes with the 0x2 flag used in invalidateAll. The casts must keep
        // the parent's parameter order.
        super(bindingComponent, root, 1
            , (app.databinding.TopBarBaseBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // customTop was set by super from slot 1. Registering it lets the overrides below drive
        // it.
        setContainedBinding(this.customTop);
        setRootTag(root);
        // Runs last because it calls customTop.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the bar dirty too, so one full refresh covers both bindings.
        customTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bar makes this binding pending even when its own flags are zero.
        if (customTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the bar runs its pending bindings in the same pass.
        executeBindingsOn(customTop);
    }
}
