/*
 * Builds ValueAddedServiceSummaryBinding from an inflated tree. The one-argument constructor maps
 * sixteen ids into a seventeen-slot array. The second constructor casts each slot to its view
 * type, passes the slots to the superclass in that class's parameter order, and keeps the
 * outermost constraint layout (slot 0) in rootLayout4. It then tags the root and calls
 * invalidateAll(), which sets flag 0x1 and requests a rebind. executeBindings() only clears the
 * flag, since there are no variables to apply.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class MainButtonBindingImpl extends ValueAddedServiceSummaryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        // Slots 1 to 16 take the mapped ids and slot 0 takes the root, so mapBindings is told 17.
        // A new id needs a new slot and a larger count.
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(ViewIds.content_layout, 1);
        SPARSE_IDS.put(ViewIds.header_image, 2);
        SPARSE_IDS.put(ViewIds.primary_value_text, 3);
        SPARSE_IDS.put(ViewIds.subtitle_text, 4);
        SPARSE_IDS.put(ViewIds.secondary_value_text, 5);
        SPARSE_IDS.put(ViewIds.status_text, 6);
        SPARSE_IDS.put(ViewIds.hint_text, 7);
        SPARSE_IDS.put(ViewIds.label_text, 8);
        SPARSE_IDS.put(ViewIds.detail_text, 9);
        SPARSE_IDS.put(ViewIds.badge_text, 10);
        SPARSE_IDS.put(ViewIds.extra_list, 11);
        SPARSE_IDS.put(ViewIds.item_list, 12);
        SPARSE_IDS.put(ViewIds.summary_text, 13);
        SPARSE_IDS.put(ViewIds.content_list, 14);
        SPARSE_IDS.put(ViewIds.action_button, 15);
        SPARSE_IDS.put(ViewIds.title_text, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public MainButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Any id that is missing from the tree leaves a null slot, and that null then reaches the
        // superclass field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, SPARSE_IDS));
    }
    public MainButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, so each index must
        // match its id. For example, action_button is slot 15 and goes first to actionButton,
        // title_text (slot 16) reaches titleText, and summary_text (slot 13) lands in footerText.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // The superclass rootLayout is the inner content_layout from slot 1. The outermost view,
        // slot 0, is kept separately here.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);

        setRootTag(root);
        // Called last so the rebind it requests sees every field assigned.
        invalidateAll();
    }

    /**
     * Pending from the start. The constructor's invalidateAll() call replaces it with 0x1.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll() and executeBindings() use to write.
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    // Marks all bindings as pending and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // No variables are bound here; executing only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }
}
