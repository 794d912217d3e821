/*
 * Maps the wide-screen interpretation page's inflated view tree onto typed fields and runs a bare
 * rebind cycle. The public constructor asks mapBindings for a 20-slot array keyed by
 * sViewsWithIds. The private one casts slots 1 to 19 into the parent constructor, takes the root
 * from slot 0, tags the root with this binding and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings then share mDirtyFlags under a lock on this object: it is
 * set to 0x1 with a rebind requested, checked for non-zero, and reset to 0.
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
 * Binds layout-sw600dp/activity_interpret2.xml: the interpretation page with its cards and lists.
 * It holds no variables, so a rebind only clears the dirty flag.
 */
public class MainPageAltBindingImpl extends AbstractHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 1 to 19 here must match the argument positions in the private constructor, and
        // slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerLayout, 1);
        sViewsWithIds.put(ViewIds.bodyLayout, 2);
        sViewsWithIds.put(ViewIds.avatarView, 3);
        sViewsWithIds.put(ViewIds.iconView, 4);
        sViewsWithIds.put(ViewIds.badgeView, 5);
        sViewsWithIds.put(ViewIds.shadowView, 6);
        sViewsWithIds.put(ViewIds.arrowView, 7);
        sViewsWithIds.put(ViewIds.checkView, 8);
        sViewsWithIds.put(ViewIds.bottomBar, 9);
        sViewsWithIds.put(ViewIds.topCard, 10);
        sViewsWithIds.put(ViewIds.bottomCard, 11);
        sViewsWithIds.put(ViewIds.mainList, 12);
        sViewsWithIds.put(ViewIds.sideList, 13);
        sViewsWithIds.put(ViewIds.titleView, 14);
        sViewsWithIds.put(ViewIds.subtitleView, 15);
        sViewsWithIds.put(ViewIds.timeView, 16);
        sViewsWithIds.put(ViewIds.countView, 17);
        sViewsWithIds.put(ViewIds.hintView, 18);
        sViewsWithIds.put(ViewIds.footerView, 19);
    }

    /**
     * The initial -1 lasts only until invalidateAll at the end of the constructor stores 0x1.
     * hasPendingBindings reports true for both values.
     */
    public long mDirtyFlags = -1;

    /**
     * The size 20 is the highest slot, 19, plus one. An id given a slot above 19 needs this number
     * raised, or its slot falls outside the array.
     */
    public MainPageAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MainPageAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. The RecyclerViews in slots 12 and 13 and the TextViews in slots 14
        // to 19 share types, so a wrong slot compiles and silently swaps fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[10]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so one bit is enough: any non-zero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, once the flag is set, so the requested rebind finds work
        // pending.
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
            // Clearing the flag is the whole rebind. After it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
