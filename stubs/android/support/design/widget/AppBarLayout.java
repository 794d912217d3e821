package android.support.design.widget;

/*
 * Stands in for the Android support library class of this name, which refresh-layout-kernel 2.1.0
 * (SmartRefreshLayout) is compiled against and which is not served here; it is the androidx class
 * that the support class became.
 */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public interface OnOffsetChangedListener extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }
}
