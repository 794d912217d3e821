package android.support.v4.content;

/*
 * Stands in for the Android support library class of this name, which refresh-layout-kernel 2.1.0
 * (SmartRefreshLayout) is compiled against and which is not served here; it is the androidx class
 * that the support class became.
 */
public class ContextCompat {
    public static int getColor(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
