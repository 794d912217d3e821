package android.support.v7.widget;

/*
 * Stands in for the Android support library class of this name, which refresh-layout-kernel 2.1.0
 * (SmartRefreshLayout) is compiled against and which is not served here; it is the androidx class
 * that the support class became.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
