/*
 * Binds a web-content layout to the four views taken by the PreviewBinding base: a Button, a
 * WebView, an ImageView and a TextView, located by ID into a five-slot array with the root at slot
 * 0. Construction requests a rebind, but that rebind only clears mDirtyFlags, because no content
 * is set here.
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

public class WebContentBinding extends PreviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots follow this table, not the base constructor's order: webButton is 1, webView 2,
     * webImage 3 and webTitle 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.webButton, 1);
        sViewsWithIds.put(ViewIds.webView, 2);
        sViewsWithIds.put(ViewIds.webImage, 3);
        sViewsWithIds.put(ViewIds.webTitle, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;
    public WebContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: bindings[1] (Button) goes first, then bindings[3] (ImageView),
        // bindings[4] (TextView) and bindings[2] (WebView). So the WebView, though it is slot 2,
        // is the last argument.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (WebView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Constructor ends by marking the binding dirty and requesting a rebind.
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
