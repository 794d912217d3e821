package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the mind-map web preview: the views found by id, in the order its subclasses pass
 * them.
 */
public abstract class PreviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button fitButton;

    @NonNull
    public final android.widget.ImageView placeholderView;

    @NonNull
    public final android.widget.TextView webTitle;

    @NonNull
    public final android.webkit.WebView webView;

    protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button fitButton, android.widget.ImageView placeholderView, android.widget.TextView webTitle, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fitButton = fitButton;
        this.placeholderView = placeholderView;
        this.webTitle = webTitle;
        this.webView = webView;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
