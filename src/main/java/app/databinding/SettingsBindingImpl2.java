/*
 * Builds the dialogue-tab binding for the default layout. mapBindings fills an eleven-slot array
 * from the inflated tree and the id table, and the private constructor casts slots 1 to 10 into
 * the base class fields and keeps slot 0 itself. It then marks the binding dirty and asks for a
 * rebind, which only clears the flag because no variables exist.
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
 * Binds layout/fragment_trans.xml: the dialogue tab. It holds no variables, so a rebind only clears
 * the dirty flag.
 */
public class SettingsBindingImpl2 extends SettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each slot number must match the index cast in the private constructor. An id absent from
        // the layout leaves a null slot, and a view of another class fails the cast with
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rvDialogue, 1);
        sViewsWithIds.put(ViewIds.layoutDisconnected, 2);
        sViewsWithIds.put(ViewIds.layoutRecording, 3);
        sViewsWithIds.put(ViewIds.tvLeftLanguage, 4);
        sViewsWithIds.put(ViewIds.tvRightLanguage, 5);
        sViewsWithIds.put(ViewIds.ivClear, 6);
        sViewsWithIds.put(ViewIds.btnLeftSpeak, 7);
        sViewsWithIds.put(ViewIds.btnRightSpeak, 8);
        sViewsWithIds.put(ViewIds.layoutTop, 9);
        sViewsWithIds.put(ViewIds.rgMode, 10);
    }

    /**
     * Nonzero from the start, so hasPendingBindings is true until executeBindings runs; the
     * constructor's invalidateAll turns -1 into 0x1.
     */
    public long mDirtyFlags = -1;

    public SettingsBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that inflation put on the outer layout, after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Trace: -1, then 0x1 after invalidateAll, then 0 after executeBindings; only 0 gives false.
     */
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
            mDirtyFlags = 0;
        }
    }
}
