/*
 * Holds the tariff page's four texts and the binding of its included top bar, taken in the order a
 * subclass passes them. It declares no variables and tracks no observable fields, so setting a
 * variable or reporting a field change always returns false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the tariff page: the views the screen reads, in the order its subclasses pass
 * them.
 */
public abstract class ProfileInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView ageText;
    @NonNull
    public final android.widget.TextView heightText;
    @NonNull
    public final android.widget.TextView weightText;
    /**
     * This is a binding rather than a view; the subclass registers it as contained and forwards
     * invalidation and rebinds to it.
     */
    @NonNull
    public final app.databinding.TopBarBaseBinding includedTop;

    /**
     * The parameter order must match the slots the subclass casts from its bindings array.
     */
    protected ProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView ageText
        , android.widget.TextView heightText
        , android.widget.TextView weightText
        , app.databinding.TopBarBaseBinding includedTop) {
        // The local field count is passed through to the library base.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.ageText = ageText;
        this.heightText = heightText;
        this.weightText = weightText;
        this.includedTop = includedTop;
    }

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
