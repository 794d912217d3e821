package com.valtator.speakfreely

import android.Manifest
import android.content.ComponentName
import com.valtator.speakfreely.ble.BleService
import android.os.Looper
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.CustomDialogFragment
import app.network.ServerAddress
import app.resource.ViewIds
import com.next.easynavigation.view.EasyNavigationBar
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.io.File
import java.time.Duration

/**
 * The start command (README): `mvn -B -q test -Dtest=StartApp`. Starts the stand-ins and points the
 * app at them, lets Robolectric start AppApplication and the manifest's launcher activity, then, as
 * a person would, agrees, waits out the 1.2 s and lands on the main screen; prints what each of the
 * four tabs shows and saves a picture of each as target/start-tab-N.png. Not part of `mvn -B test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            System.setProperty(ServerAddress.PROPERTY, BackendStandIn.start(0))
        }
    }

    /** Held here: the service's binder holds it only weakly. */
    private lateinit var pen: BleService

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent) = Robolectric
        .buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        .setup().visible().get() as FragmentActivity

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the permissions a person grants when the phone asks (pen link, microphone, notices)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // the system binds the pen link's service for PenOperation
        pen = Robolectric.buildService(BleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), pen.onBind(null))
        val welcome = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        ShadowLooper.idleMainLooper()
        val agreement = welcome.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().first()
        println("${welcome.javaClass.simpleName}: ${texts(agreement.contentView!!).joinToString(" | ")}")
        agreement.findViewById(ViewIds.btnAgree)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        val main = start(shadowOf(welcome).nextStartedActivity)
        ShadowLooper.idleMainLooper()
        val bar = main.findViewById<EasyNavigationBar>(ViewIds.navigationBar)
        val tabs = (bar.getChildAt(1) as LinearLayout).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .filter { it.hasOnClickListeners() && (it as ViewGroup).getChildAt(1) is TextView && it.isLongClickable.not() }
        tabs.forEachIndexed { i, tab ->
            tab.performClick()
            ShadowLooper.idleMainLooper()
            val page = main.supportFragmentManager.fragments.first { it.isAdded && !it.isHidden && it.view != null }
            val title = ((tab as ViewGroup).getChildAt(1) as TextView).text
            println("${main.javaClass.simpleName} tab ${i + 1} \"$title\" (${page.javaClass.simpleName}): ${texts(page.requireView()).joinToString(" | ")}")
            val root = main.window.decorView
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            File("target/start-tab-${i + 1}.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("pictures: target/start-tab-1.png .. target/start-tab-${tabs.size}.png")
    }
}
