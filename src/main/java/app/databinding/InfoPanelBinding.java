/*
 * Holds a round container and two text views for panel layouts whose subclasses find these views
 * and pass them in. It declares no variables and watches no observable fields, so it never writes
 * into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class InfoPanelBinding extends ViewDataBinding {

    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * Fields are final and set once. A subclass must pass the container, then the title text, then
     * the subtitle text; swapping the two TextViews would still compile.
     */
    public InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundLinearLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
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
