/*
 * Binds a list item's card layout, which has no included layouts. The root goes in slot 0 and five
 * id-tagged views in slots 1 to 5, and the constructor passes them to RoundLinearBindingBase. No
 * variables are bound, so the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class ImageListItemBinding extends RoundLinearBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        SPARSE_IDS = new android.util.SparseIntArray();
        // The right image takes slot 1 and the left image slot 2, but the constructor passes the
        // left image first.
        SPARSE_IDS.put(ViewIds.card_right_image, 1);
        SPARSE_IDS.put(ViewIds.card_left_image, 2);
        SPARSE_IDS.put(ViewIds.card_layout, 3);
        SPARSE_IDS.put(ViewIds.card_title_text, 4);
        SPARSE_IDS.put(ViewIds.card_subtitle_text, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 6 is one more than the highest slot, 5, so the root plus the five views all
        // fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_IDS));
    }
    public ImageListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange is never needed here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits set until the constructor's invalidateAll() call stores 0x1.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Only this flag is checked, since no child binding is contained.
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
