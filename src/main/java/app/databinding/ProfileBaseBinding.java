/*
 * Abstract holder for a profile layout's views: three ConstraintLayouts, six ImageViews and two
 * TextViews stored as final fields. It is also the type of MainBaseBinding2's includedTopBinding,
 * so the same set of views can be reached through an included layout. The constructor only assigns
 * the references and forwards the component, root and local-field count; no variables or
 * observable fields are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFifth;

    @NonNull
    public final ConstraintLayout layoutFirst;

    @NonNull
    public final ConstraintLayout layoutSecond;

    /**
     * In ProfileBinding this field holds the root view itself.
     */
    @NonNull
    public final ConstraintLayout layoutThird;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageSixth;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters run layouts, then images, then texts, each group first to last; ProfileBinding
     * passes its root as layoutThird.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
            ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
            ImageView imageFifth, ImageView imageSixth, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Every variable id is turned down with false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false means field changes never dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
