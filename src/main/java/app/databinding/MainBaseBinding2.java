/*
 * Abstract holder for the call screen's views, used by CallScreenBinding: an ImageView, a
 * FrameLayout, a RecyclerView, a MoveFrameLayout, a TextView and two child bindings of types
 * ProfileBaseBinding and ItemHeaderBinding. The constructor stores the references in the order
 * received and forwards the rest to ViewDataBinding. The subclass registers the child bindings and
 * drives their invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtator.speakfreely.ui.view.MoveFrameLayout;

public abstract class MainBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * A child binding; the subclass registers it as contained and forwards invalidateAll, pending
     * checks and execution to it.
     */
    @NonNull
    public final ItemHeaderBinding includedMenuBinding;

    @NonNull
    public final ProfileBaseBinding includedTopBinding;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final MoveFrameLayout moveLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: CallScreenBinding passes slot 2 first as
     * includedTopBinding and slot 5 last as titleText.
     */
    public MainBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ProfileBaseBinding includedTopBinding, FrameLayout frameContainer,
            ImageView backgroundImage, RecyclerView listView, MoveFrameLayout moveLayout,
            ItemHeaderBinding includedMenuBinding, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedTopBinding = includedTopBinding;
        this.frameContainer = frameContainer;
        this.backgroundImage = backgroundImage;
        this.listView = listView;
        this.moveLayout = moveLayout;
        this.includedMenuBinding = includedMenuBinding;
        this.titleText = titleText;
    }

    /**
     * Refuses every variable id with false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * No field change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }
}
