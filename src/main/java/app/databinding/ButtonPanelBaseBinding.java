/*
 * Abstract holder for a button panel's views: the constructor stores one QMUIRoundButton and six
 * TextViews as final fields and forwards the component, root and local-field count to
 * ViewDataBinding. It accepts no variables and reacts to no observable changes, so subclasses only
 * track whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ButtonPanelBaseBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton actionButton;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * Argument order, not field order, decides which view each field gets; ButtonGroupBinding
     * passes its slots in exactly this order, button first and labels one to six after it.
     */
    public ButtonPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            QMUIRoundButton actionButton, TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView labelFive, TextView labelSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Returning false for every id tells the caller the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false means no field change can ever mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
