/*
 * Holds the about page's views for the layout-specific subclasses, which map the layout and hand
 * each view to this constructor. The fields are set once and never change. The layout has no
 * variables or observable fields, so both binding hooks turn everything down.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the about page: the views the screen reads, in the order its subclasses pass
 * them.
 */
public abstract class AboutActivityBinding extends ViewDataBinding {

    @NonNull
    public final app.databinding.TopBarBaseBinding customTop;
    @NonNull
    public final android.widget.TextView versionText;
    @NonNull
    public final android.view.View checkUpdate;
    @NonNull
    public final android.view.View userAgreement;
    @NonNull
    public final android.view.View privacyPolicy;
    @NonNull
    public final android.view.View recordNumber;

    /**
     * Arguments are positional, and four of them take a plain View. Swapping two of those compiles
     * but wires the wrong view, so subclasses pass them in slot order 1 to 6.
     */
    protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.TopBarBaseBinding customTop
        , android.widget.TextView versionText
        , android.view.View checkUpdate
        , android.view.View userAgreement
        , android.view.View privacyPolicy
        , android.view.View recordNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTop = customTop;
        this.versionText = versionText;
        this.checkUpdate = checkUpdate;
        this.userAgreement = userAgreement;
        this.privacyPolicy = privacyPolicy;
        this.recordNumber = recordNumber;
    }

    /**
     * Returning false reports that the id was not set, whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
