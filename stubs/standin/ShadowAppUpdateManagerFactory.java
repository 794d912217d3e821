package standin;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Play's in-app update service, which AppUpdateManagerFactory.create reaches through
 * the Play Store app (not on a JVM, so its task fails with InstallException -9): a Robolectric
 * shadow, registered in robolectric.properties, that hands out the app-update library's own
 * FakeAppUpdateManager. Play is the host here and its answer is that of the fake as made: no
 * update available.
 */
@Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
public class ShadowAppUpdateManagerFactory {

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
