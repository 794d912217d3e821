package android.support.v4.widget;

/*
 * Stands in for the Android support library class of this name, which refresh-layout-kernel 2.1.0
 * (SmartRefreshLayout) is compiled against and which is not served here; it is the androidx class
 * that the support class became.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(android.content.Context context) {
        super(context);
    }
}
