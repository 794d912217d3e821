/*
 * Abstract holder for a form's views: a confirm Button, an AppCompatEditText, a
 * QMUIRoundLinearLayout panel, hint and error TextViews, and the binding of an included toolbar
 * layout. The constructor only stores these references and forwards the component, root and
 * local-field count to ViewDataBinding. No variables or observable fields are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class FormBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    /**
     * A child binding rather than a view; a subclass has to register it as contained for its
     * rebinds to pass through this binding.
     */
    @NonNull
    public final TopBarBaseBinding includedToolbarBinding;

    @NonNull
    public final AppCompatEditText passwordField;

    @NonNull
    public final QMUIRoundLinearLayout panelLayout;

    /**
     * Parameters are assigned in the order received, so a subclass must pass its slots in exactly
     * this order.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton, AppCompatEditText passwordField, QMUIRoundLinearLayout panelLayout,
            TopBarBaseBinding includedToolbarBinding, TextView hintText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.passwordField = passwordField;
        this.panelLayout = panelLayout;
        this.includedToolbarBinding = includedToolbarBinding;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    /**
     * Any variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false keeps field changes from ever triggering a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
