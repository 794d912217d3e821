package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a page with two radio buttons, a search view, two RecyclerViews and a side bar. No
 * variables are bound.
 */
public class RadioPageBinding extends ContactsPageBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The twelve ids take slots 1 to 12; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(resource.ResourceIds.topLayout, 1);
        sViewsWithIds.put(resource.ResourceIds.firstImage, 2);
        sViewsWithIds.put(resource.ResourceIds.radioGroup, 3);
        sViewsWithIds.put(resource.ResourceIds.firstRadioButton, 4);
        sViewsWithIds.put(resource.ResourceIds.secondRadioButton, 5);
        sViewsWithIds.put(resource.ResourceIds.searchView, 6);
        sViewsWithIds.put(resource.ResourceIds.firstLabelText, 7);
        sViewsWithIds.put(resource.ResourceIds.linearLayout, 8);
        sViewsWithIds.put(resource.ResourceIds.secondLabelText, 9);
        sViewsWithIds.put(resource.ResourceIds.recyclerView, 10);
        sViewsWithIds.put(resource.ResourceIds.secondRecyclerView, 11);
        sViewsWithIds.put(resource.ResourceIds.sideBarView, 12);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RadioPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the twelve ids mapped above. The count must grow with the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public RadioPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The radio buttons in
        // slots 4 and 5 come first, and the label texts in slots 7 and 9 come last.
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
        // Slot 0 is the root. Its layout tag is cleared once mapped, and setRootTag ties the root
        // view to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // One dirty bit; a rebind stays pending until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

}
