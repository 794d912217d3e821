package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a RelativeLayout and two text views. Subclasses pass them in from their mapped bindings,
 * and they are fixed once set.
 */
public abstract class TitledRelativeBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;


    public TitledRelativeBaseBinding(Object c, View root, int localFieldCount
        , RelativeLayout contentLayout, TextView titleView, TextView subtitleView) {
        super(c, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
