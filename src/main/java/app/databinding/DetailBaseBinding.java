/*
 * Abstract holder for sixteen public final references to detail-screen views: one round button, a
 * header ConstraintLayout, an ImageView, three RecyclerViews and ten TextViews. A concrete
 * subclass maps its inflated layout into an array, casts each entry and passes it in, and from
 * then on the references never change. setVariable and onFieldChange both return false, so no
 * variable or observable field can ever cause a rebind through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public final QMUIRoundButton actionButton;

    public final ConstraintLayout rootLayout;

    public final ImageView coverImage;

    public final RecyclerView listView;

    public final RecyclerView secondaryList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView dateText;

    public final TextView priceText;

    public final TextView countText;

    public final TextView statusText;

    public final TextView nameText;

    public final TextView descText;

    public final TextView tagText;

    public final TextView timeText;

    public final RecyclerView tagList;

    /**
     * Each argument is assigned to the field of the same name, so the parameter order is the
     * contract with subclasses. Swapping two TextView arguments still compiles but wires the wrong
     * view. localFieldCount is passed to ViewDataBinding, and the two detail subclasses shown pass
     * 0.
     */
    public DetailBaseBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        QMUIRoundButton actionButton,
        ConstraintLayout rootLayout,
        ImageView coverImage,
        RecyclerView listView,
        RecyclerView secondaryList,
        TextView titleText,
        TextView subtitleText,
        TextView dateText,
        TextView priceText,
        TextView countText,
        TextView statusText,
        TextView nameText,
        TextView descText,
        TextView tagText,
        TextView timeText,
        RecyclerView tagList) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.listView = listView;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.descText = descText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.tagList = tagList;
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
