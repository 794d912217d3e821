/*
 * Holds typed references to nineteen views of a screen: two constraint layouts, six image views, a
 * bottom bar, two rounded QMUI cards, two RecyclerViews and six text views. The class is abstract,
 * so only a subclass can create it; that subclass locates each view and passes it to the
 * constructor in the declared order, and the references then stay fixed for the life of the
 * binding. The class sets no view state and observes no data, so callers fill the views
 * themselves.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractHomeBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    public final android.widget.ImageView avatarView;
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView badgeView;
    public final android.widget.ImageView shadowView;
    public final android.widget.ImageView arrowView;
    public final android.widget.ImageView checkView;
    public final android.widget.LinearLayout bottomBar;
    /**
     * QMUIRoundLinearLayout is a LinearLayout from the QMUI library that draws rounded corners;
     * both cards are kept as that type so callers can reach its rounding settings without casting.
     */
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout topCard;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout bottomCard;
    /**
     * Both lists are handed over as plain RecyclerViews; this binding attaches no adapter or
     * layout manager to either, so the caller must set both before anything is shown.
     */
    public final androidx.recyclerview.widget.RecyclerView mainList;
    public final androidx.recyclerview.widget.RecyclerView sideList;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView countView;
    public final android.widget.TextView hintView;
    public final android.widget.TextView footerView;

    /**
     * Parameters follow the field order, grouped by view type. Several share a type (six
     * ImageViews and six TextViews), so the compiler cannot catch a caller that passes two of them
     * in the wrong order; the fields would simply point at the wrong views.
     */
    public AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
        , android.widget.ImageView avatarView
        , android.widget.ImageView iconView
        , android.widget.ImageView badgeView
        , android.widget.ImageView shadowView
        , android.widget.ImageView arrowView
        , android.widget.ImageView checkView
        , android.widget.LinearLayout bottomBar
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout topCard
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout bottomCard
        , androidx.recyclerview.widget.RecyclerView mainList
        , androidx.recyclerview.widget.RecyclerView sideList
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView timeView
        , android.widget.TextView countView
        , android.widget.TextView hintView
        , android.widget.TextView footerView) {
        // The base class must be set up with the binding component, root view and field count
        // before any field is assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.shadowView = shadowView;
        this.arrowView = arrowView;
        this.checkView = checkView;
        this.bottomBar = bottomBar;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.mainList = mainList;
        this.sideList = sideList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.countView = countView;
        this.hintView = hintView;
        this.footerView = footerView;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Since false is always returned here, no change to data ever triggers a rebind of this
     * layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
