/*
 * Binds the tablet photo help page, whose only mapped child is the included top bar. The public
 * constructor maps the view tree into two slots. The private one hands slot 1 to the parent as the
 * top bar and keeps the root. mDirtyFlags holds the pending-rebind state: invalidateAll sets it,
 * and executeBindings clears it and passes the rebind on to the include.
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
 * Binds layout-sw600dp/activity_photo_help.xml: the photo translation help page. It holds no
 * variables, so a rebind only clears the dirty flag and reaches the include.
 */
public class ActionBarAltBinding extends ActivityPhotoHelpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // There are two slots: the root at 0 and the included custom_top at 1. setIncludes(0, ...)
        // places the include directly inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"custom_top"},
            new int[] {1},
            new int[] {LayoutIds.custom_top});
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Stays -1 only until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1;

    public ActionBarAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActionBarAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.TopBarBaseBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the top bar as a child binding of this one.
        setContainedBinding(this.customTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the one local field slot given to super, and it marks a
                // full rebind.
                mDirtyFlags = 0x2L;
        }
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
        // Work still pending inside the top bar counts as pending here too.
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
        executeBindingsOn(customTop);
    }
}
