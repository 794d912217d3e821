/*
 * Builds an ImagePreviewBaseBinding from an inflated preview tree. The first constructor maps
 * thirteen ids plus the root into fourteen slots. The second casts the plain views, wraps the
 * three included layouts in slots 1 to 3 through their static bind() methods, and passes
 * everything to the superclass, keeping the outer root in rootLayout3. There are no variables, so
 * invalidateAll() sets 0x1 and schedules a rebind, and executeBindings() just returns the flags to
 * 0.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class OcrPreviewBindingImpl extends ImagePreviewBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        // Each value is a slot index in the array mapBindings returns; index 0 is left for the
        // root.
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(ViewIds.top_bar, 1);
        SPARSE_IDS.put(ViewIds.content_panel, 2);
        SPARSE_IDS.put(ViewIds.round_holder, 3);
        SPARSE_IDS.put(ViewIds.ocr_image, 4);
        SPARSE_IDS.put(ViewIds.preview_layout, 5);
        SPARSE_IDS.put(ViewIds.middle_icon, 6);
        SPARSE_IDS.put(ViewIds.end_icon, 7);
        SPARSE_IDS.put(ViewIds.start_icon, 8);
        SPARSE_IDS.put(ViewIds.preview_start_text, 9);
        SPARSE_IDS.put(ViewIds.preview_end_text, 10);
        SPARSE_IDS.put(ViewIds.preview_title_text, 11);
        SPARSE_IDS.put(ViewIds.photo_view, 12);
        SPARSE_IDS.put(ViewIds.photo_container, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public OcrPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fourteen is one root slot plus thirteen mapped ids; adding an id above slot 13 needs a
        // larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, SPARSE_IDS));
    }
    public OcrPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The included layouts in slots 1, 2 and 3 are bound through TopBarBinding,
        // TitleBarContentBinding and ViewHolderRoundBinding only when mapBindings found them; a
        // null slot passes null. ViewHolderRoundBinding.bind throws NullPointerException if its
        // icon child is missing. Other slots are cast directly, so slot 4 must be an OcrImageView
        // and slot 12 a PhotoView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.valtator.speakfreely.util.OcrImageView) bindings[4]
            , (com.luck.picture.lib.photoview.PhotoView) bindings[12]
            , (bindings[1] != null) ? TopBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (bindings[2] != null) ? TitleBarContentBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? ViewHolderRoundBinding.bind((android.view.View) bindings[3]) : null
            );
        // The inner preview_layout from slot 5 goes to the superclass, while the outermost
        // constraint layout from slot 0 stays here.
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);

        setRootTag(root);
        // Called after every field and the root tag are in place, since it requests a rebind.
        invalidateAll();
    }

    /**
     * Every bit set at first. The constructor's invalidateAll() leaves it at 0x1.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // This lock pairs with the writes in invalidateAll() and executeBindings().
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
