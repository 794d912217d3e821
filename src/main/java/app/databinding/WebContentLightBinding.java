/*
 * Light variant of the web-content binding. It uses the same four IDs, the same slot numbers and
 * the same cast order into PreviewBinding, with the root kept in slot 0 as rootLayout. Like the
 * other variant, its rebinds only reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ViewIds;

public class WebContentLightBinding extends PreviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Same ID-to-slot table as WebContentBinding. Both layouts must declare all four IDs so that
     * no slot in the array is left empty before it is cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.webButton, 1);
        sViewsWithIds.put(ViewIds.webView, 2);
        sViewsWithIds.put(ViewIds.webImage, 3);
        sViewsWithIds.put(ViewIds.webTitle, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * -1 makes the binding pending from creation. The constructor's invalidateAll then sets it to
     * 0x1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;
    public WebContentLightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WebContentLightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is Button, ImageView, TextView, WebView, taken from slots 1, 3, 4 and 2.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (WebView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll is called after setRootTag, so the first scheduled rebind happens on a
        // root that is already tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
