/*
 * Turns an inflated photo-preview tree into an ImagePreviewBaseBinding. Thirteen ids are mapped
 * into a fourteen-slot array, and most slots are cast to view types. Slots 1 to 3 hold included
 * layouts, which are wrapped by their own bind() methods before going to the superclass
 * constructor. The outer constraint root, slot 0, is kept in rootLayout2. Since there are no
 * variables, the dirty flags only mark whether a rebind was requested: 0x1 after invalidateAll()
 * and 0 after executeBindings().
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class OcrPhotoBindingImpl extends ImagePreviewBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        // Slots 1 to 13 are the positions these views take in the array mapBindings fills; slot 0
        // is reserved for the root.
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
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public OcrPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 14 covers the root slot plus the thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, SPARSE_IDS));
    }
    public OcrPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 1, 2 and 3 (top_bar, content_panel, round_holder) are wrapped by
        // TopBarBinding.bind, TitleBarContentBinding.bind and ViewHolderRoundBinding.bind instead
        // of being passed as views. If a slot is null, null is passed instead of calling bind.
        // ViewHolderRoundBinding.bind throws NullPointerException if the round holder has no icon
        // child. Slot 4 must be an OcrImageView and slot 12 a PhotoView, or the casts throw.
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
        // The superclass receives the inner preview_layout (slot 5) as a constraint layout. The
        // outermost one, slot 0, is kept here.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);

        setRootTag(root);
        // Invalidation comes last, after the includes are bound and the root is tagged.
        invalidateAll();
    }

    /**
     * All bits set at first. The constructor's invalidateAll() call then leaves 0x1.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock that invalidateAll() and executeBindings() hold while writing.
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
