/*
 * Binds a home grid layout that has no includes and no variables. Ten id-mapped views plus the
 * root fill an eleven-slot array, which the constructor casts and hands to ProfileBaseBinding.
 * Invalidation just sets a single dirty bit and requests a rebind, and executing bindings only
 * clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class HomeGridBindingImpl extends ProfileBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings resolves views from the id table alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content_layout lands in slot 1 and is passed as the second ConstraintLayout argument;
        // slot 0, the root, is passed third.
        sViewsWithIds.put(ViewIds.content_layout, 1);
        sViewsWithIds.put(ViewIds.image_one, 2);
        sViewsWithIds.put(ViewIds.image_two, 3);
        sViewsWithIds.put(ViewIds.menu_layout, 4);
        sViewsWithIds.put(ViewIds.footer_text, 5);
        sViewsWithIds.put(ViewIds.label_text, 6);
        sViewsWithIds.put(ViewIds.image_three, 7);
        sViewsWithIds.put(ViewIds.image_four, 8);
        sViewsWithIds.put(ViewIds.image_five, 9);
        sViewsWithIds.put(ViewIds.image_six, 10);
    }

    public HomeGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids mapped to 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HomeGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // There is no mboundView0 here; the tag is cleared through the base field layoutThird
        // before setRootTag.
        this.layoutThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no includes, the invalidate bit is 0x1.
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
        // Only resets the flags; there are no views to update and no includes to forward to.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
