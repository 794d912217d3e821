/*
 * Finds and holds the views of a panel built around a round action button, with constraint rows,
 * divider views and labels, so screen code reaches them through typed fields instead of looking
 * them up by id. A concrete subclass locates the views and passes them to the constructor, and
 * this class only stores them. No bindable variables are declared and no observable fields are
 * watched, so the binding never writes anything into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActionPanelBaseBinding extends ViewDataBinding {

    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout row1;
    public final androidx.constraintlayout.widget.ConstraintLayout row2;
    public final androidx.constraintlayout.widget.ConstraintLayout row3;
    public final androidx.constraintlayout.widget.ConstraintLayout row4;
    public final androidx.constraintlayout.widget.ConstraintLayout row5;
    public final androidx.constraintlayout.widget.ConstraintLayout row6;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.view.View divider4;
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.view.View divider5;

    /**
     * Each field is final and assigned once here. A subclass must pass the views in exactly this
     * parameter order: swapping two rows or two labels of the same type still compiles, but the
     * fields then point at the wrong views. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    public ActionPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton actionButton, ConstraintLayout row1, ConstraintLayout row2, ConstraintLayout row3, ConstraintLayout row4, ConstraintLayout row5, ConstraintLayout row6, View divider1, View divider2, View divider3, View divider4, TextView label1, TextView label2, TextView label3, TextView label4, View divider5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.divider5 = divider5;
    }

    /**
     * Returning false for every id tells the caller that this layout has no variable with that id,
     * so a set call has no effect.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * No field change is ever reported, so an observable notification never marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
