/*
 * Binds a page with an image, a two-button radio group, a search view, labels, two recycler views
 * and a side bar to ContactsPageBinding's fields, keeping the ConstraintLayout root here.
 * mapBindings fills 13 slots from sViewsWithIds, and the long constructor casts them into the base
 * parameter order. Since executeBindings writes no views, the dirty-flag methods only mark, report
 * and clear pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class RadioPageBinding extends ContactsPageBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 12 by view id; slot 0 is reserved for the root. For example,
        // secondRadioButton gets slot 5 and is the second view argument to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resource.ViewIds.topLayout, 1);
        sViewsWithIds.put(app.resource.ViewIds.firstImage, 2);
        sViewsWithIds.put(app.resource.ViewIds.radioGroup, 3);
        sViewsWithIds.put(app.resource.ViewIds.firstRadioButton, 4);
        sViewsWithIds.put(app.resource.ViewIds.secondRadioButton, 5);
        sViewsWithIds.put(app.resource.ViewIds.searchView, 6);
        sViewsWithIds.put(app.resource.ViewIds.firstLabelText, 7);
        sViewsWithIds.put(app.resource.ViewIds.linearLayout, 8);
        sViewsWithIds.put(app.resource.ViewIds.secondLabelText, 9);
        sViewsWithIds.put(app.resource.ViewIds.recyclerView, 10);
        sViewsWithIds.put(app.resource.ViewIds.secondRecyclerView, 11);
        sViewsWithIds.put(app.resource.ViewIds.sideBarView, 12);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RadioPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the 12 registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public RadioPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the slots: the two radio buttons (4, 5) come
        // first and the two label texts (7, 9) last.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.valtator.speakfreely.ui.view.SearchCustomView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.valtator.speakfreely.ui.view.WaveSideBarView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root carried; setRootTag next attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and requests a rebind, so hasPendingBindings answers true
        // until executeBindings clears it.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
