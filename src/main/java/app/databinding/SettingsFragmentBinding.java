/*
 * Builds the service-page binding for this layout variant. mapBindings fills seventeen slots from
 * the inflated tree, with the outer layout in slot 0 and the id table placing sixteen views in
 * slots 1 to 16. The private constructor casts those sixteen in slot order for the superclass and
 * keeps slot 0 itself. Construction finishes by marking the binding dirty and requesting a rebind,
 * which clears the flag and touches no view.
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
 * Binds layout-sw600dp/activity_base_service.xml: the service page with its lists and action
 * button. It holds no variables, so a rebind only clears the dirty flag.
 */
public class SettingsFragmentBinding extends ButtonRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match argument positions in the private constructor. With ten
        // TextViews and three RecyclerViews of the same types, a wrong number compiles and sends a
        // view to the wrong field.
        sViewsWithIds.put(ViewIds.actionButton, 1);
        sViewsWithIds.put(ViewIds.rootLayout, 2);
        sViewsWithIds.put(ViewIds.imageView, 3);
        sViewsWithIds.put(ViewIds.listView, 4);
        sViewsWithIds.put(ViewIds.secondaryList, 5);
        sViewsWithIds.put(ViewIds.titleText, 6);
        sViewsWithIds.put(ViewIds.subtitleText, 7);
        sViewsWithIds.put(ViewIds.valueText1, 8);
        sViewsWithIds.put(ViewIds.valueText2, 9);
        sViewsWithIds.put(ViewIds.labelText, 10);
        sViewsWithIds.put(ViewIds.hintText, 11);
        sViewsWithIds.put(ViewIds.statusText, 12);
        sViewsWithIds.put(ViewIds.detailText, 13);
        sViewsWithIds.put(ViewIds.footerText, 14);
        sViewsWithIds.put(ViewIds.badgeText, 15);
        sViewsWithIds.put(ViewIds.extraList, 16);
    }

    /**
     * Nonzero from the start, so the binding reports pending work; invalidateAll in the
     * constructor then sets it to 0x1.
     */
    public long mDirtyFlags = -1;

    public SettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, the views after it the slots of the parent's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An id not present in the layout gives a null slot that is passed on as is. A view of
        // another class, for example slot 2 not being a ConstraintLayout, fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag left by inflation on the outer layout after mapBindings has used it.
        this.mboundView0.setTag(null);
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
     * Trace: -1, then 0x1 after invalidateAll, then 0 after executeBindings; false only at 0.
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
