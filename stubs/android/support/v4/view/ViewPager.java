package android.support.v4.view;

/*
 * Stands in for the Android support library class of this name, which refresh-layout-kernel 2.1.0
 * (SmartRefreshLayout) is compiled against and which is not served here; it is the androidx class
 * that the support class became.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(android.content.Context context) {
        super(context);
    }
}
