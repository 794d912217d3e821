/*
 * Robolectric tests take a picture through the photo screen to its translated result and on to the
 * text screen. configure runs before each test: it points AppConfig at the test backend and,
 * unless PenOperation already reports CONNECTED, binds a BleService and connects a device whose
 * GATT connection is given the pen's service. Each test opens PhotoActivity in gallery or camera
 * mode, supplies a picture, and polls with until until photoView's tag turns true. viewText then
 * taps titleText and returns the text screen's intent, whose extras hold the recognised text and
 * its translation, expected as the target in brackets before the text.
 */
package com.valtator.speakfreely.ui

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.AppConfig as LanguageDefaults
import app.config.AppConfig
import app.network.NetworkInterceptor
import app.network.ServerAddress
import app.network.TestBackend
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.R
import com.valtator.speakfreely.ble.BleService
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import uuids.GattUuids

/** A picture from the gallery or the camera is recognised, translated and drawn over; the text screen copies and re-translates; help shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoOcrTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The !! fails the test at once if there is no external pictures directory; the picked picture
     * and the camera's test.jpeg are both looked up in it.
     */
    private val pictures get() = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
    /**
     * A getter, so each read sees the current preference: the language saved under
     * right_lang_dialogue_ocr, else LanguageDefaults.maxTagLength; with 22 saved, a translation is
     * expected as [22] followed by the text.
     */
    private val target get() = SPUtils.getInstance().getInt("right_lang_dialogue_ocr", LanguageDefaults.maxTagLength)

    @Before
    fun configure() {
        // The value is read and dropped, so only what first touching TestBackend does matters
        // here.
        TestBackend.address
        // what AppApplication stores at start
        val config = AppConfig.getInstance().setHost(ServerAddress.resolve("https://backend.example")).setRetryCount(1).setRetryTime(1)
        // interceptors is read off AppConfig itself, not off this config, and the check keeps a
        // single NetworkInterceptor however many times configure runs.
        if (AppConfig.interceptors.isEmpty()) config.addInterceptor(NetworkInterceptor())
        // the pen, as in PenOperationTest: a device on the host's Bluetooth that the app connects to
        val pens = PenOperation.getInstance()
        // PenOperation is one shared instance; when it is already CONNECTED the steps below, which
        // bind and connect again, are skipped.
        if (pens.connectState == ConnectState.CONNECTED) return
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val service = Robolectric.buildService(BleService::class.java).create().get()
        // Binding BleService from the app now yields this service's binder, so PenOperation works
        // with the instance created on the line before.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(null))
        // tx notifies and carries the client configuration descriptor that turns notifications on;
        // rx takes writes.
        val uart = BluetoothGattService(GattUuids.serviceUuid1(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        uart.addCharacteristic(BluetoothGattCharacteristic(GattUuids.txUuid1(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            .apply { addDescriptor(BluetoothGattDescriptor(GattUuids.cccdUuid(), 0)) })
        uart.addCharacteristic(BluetoothGattCharacteristic(GattUuids.rxUuid1(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        val pen = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("02:11:22:33:44:14")
        // Each GATT connection to this device gets the service added as discoverable, so service
        // discovery after connecting finds it.
        shadowOf(pen).setGattConnectionInterceptor { gatt -> shadowOf(gatt).addDiscoverableService(uart) }
        pens.init(app)
        ShadowLooper.idleMainLooper()
        pens.connect(pen, true)
        // The connection result is fed in by hand as success and STATE_CONNECTED; the idle after
        // it lets PenOperation's callbacks run.
        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        ShadowLooper.idleMainLooper()
    }

    /** Opens the photo screen as the translate tab does. */
    private fun open(isPhoto: Boolean): PhotoActivity {
        // isPhoto true makes the screen start the gallery selector first, false shows the camera,
        // as the two tests below show.
        val intent = Intent(app, PhotoActivity::class.java).putExtras(Bundle().apply { putBoolean("isPhoto", isPhoto) })
        return Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
    }

    private fun until(condition: () -> Boolean) {
        // Polls for up to 20 seconds of wall time: each round sleeps 5 ms so background threads
        // can progress, then idles the main looper to run what they posted.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Checked once more after the loop, so running out of time fails here rather than
        // returning quietly.
        assertTrue(condition())
    }

    /** Opens the text screen with a tap where its control shows and returns the intent it was started with. */
    private fun viewText(screen: PhotoActivity): Intent {
        TestStart.tap(screen.viewBinding.titleText)
        // Started activities are read in order, so an earlier unread start would come back
        // instead; the gallery test reads the selector's start before calling this.
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun aPickedPictureIsRecognisedTranslatedAndDrawnOver() {
        val picture = File(pictures, "picked.jpeg")
        // A 400 by 300 solid blue JPEG is written before the screen opens; the expected text later
        // quotes that size and the file's byte count.
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // a phone has been up longer than PictureSelector's double-tap guard; the test clock starts near 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val screen = open(isPhoto = true)
        // Reading the selector's start here also takes it off the queue that viewText reads next.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // the gallery hands the one picture chosen to the screen's callback
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
        // The photoView tag is the test's signal: true once the translated picture shows, false
        // once the original is back, as the tap below checks.
        until { screen.viewBinding.photoView.tag == true }

        // With a 12345-byte file this reads photo 400x300, 12345 bytes and a newline.
        val text = "photo 400x300, ${picture.length()} bytes\n"
        val result = viewText(screen)
        assertEquals(PhotoResultActivity::class.java.name, result.component!!.className)
        assertEquals(text, result.getStringExtra("text"))
        assertEquals("[$target] $text", result.getStringExtra("transText"))
        // the translation's white box covers the picture the screen now shows, and is saved
        val shown = (screen.viewBinding.photoView.drawable as BitmapDrawable).bitmap
        // Pixel (2, 2) lies near the corner of an all-blue picture, so white there can only come
        // from the box painted over it.
        assertEquals(Color.WHITE, shown.getPixel(2, 2))
        assertTrue(File("${pictures}result.jpeg").length() > 0)
        // the picture shows whole, and a tap on it brings back the original
        assertOnScreen(screen.viewBinding.photoView)
        TestStart.tap(screen.viewBinding.photoView)
        // Advancing the looper a second lets delayed work from the tap run before polling for the
        // original.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        until { screen.viewBinding.photoView.tag == false }
        // saving puts the result in the gallery as a JPEG
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        TestStart.tap(screen.viewBinding.countText)
        // textIn pulls the text out of the toast's view, so the wait ends only on a toast reading
        // saveSuccess.
        until { textIn(ShadowToast.getLatestToast()?.view) == app.getString(R.string.saveSuccess) }
    }

    @Test
    fun aShotFromTheCameraGoesTheSameWayAndHelpShows() {
        val screen = open(isPhoto = false)
        assertOnScreen(screen.viewBinding.frameLayout)
        // closeImage takes the shot here; the picture then goes through the same upload and
        // drawing as the picked one.
        TestStart.tap(screen.viewBinding.closeImage)
        until { screen.viewBinding.photoView.tag == true }
        assertOnScreen(screen.viewBinding.photoView)
        val metrics = app.resources.displayMetrics
        val shot = File(pictures, "test.jpeg")
        // The shot has the display's size, so with a 320x470 display the text reads photo 320x470;
        // the file length is read only after the tag turns true.
        assertEquals("photo ${metrics.widthPixels}x${metrics.heightPixels}, ${shot.length()} bytes\n", viewText(screen).getStringExtra("text"))

        TestStart.tap(screen.viewBinding.titleBar.helpButton)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoHelpActivity::class.java.name, opened.component!!.className)
        // The recorded intent is built into a real PhotoHelpActivity so its title and back arrow
        // can be checked.
        val help = Robolectric.buildActivity(PhotoHelpActivity::class.java, opened).setup().get()
        assertEquals(app.getString(R.string.photo_help_title), help.viewBinding.customTop.tvTitle.text.toString())
        help.viewBinding.customTop.ivBack.performClick()
        assertTrue(help.isFinishing)
    }

    @Test
    fun theTextScreenCopiesAndRetranslatesIntoTheChosenLanguage() {
        SPUtils.getInstance().remove("right_lang_dialogue_ocr")
        val intent = Intent(app, PhotoResultActivity::class.java)
            .putExtras(Bundle().apply { putString("text", "Exit\n"); putString("transText", "Sortie\n") })
        val screen = Robolectric.buildActivity(PhotoResultActivity::class.java, intent).setup().get()
        assertEquals("Sortie\n", screen.viewBinding.translationText.text.toString())
        screen.viewBinding.copyOriginalButton.performClick()
        assertEquals("Exit\n", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Exit\n", SPUtils.getInstance().getString("last_clipboardAuto"))

        // unset, the target is the photo screen's default; then the language chosen there
        screen.viewBinding.translateButton.performClick()
        until { screen.viewBinding.translationText.text.toString() == "[${LanguageDefaults.maxTagLength}] Exit\n" }
        // Saved under the same key the photo screen uses; the next retranslate picks it up without
        // the screen being rebuilt.
        SPUtils.getInstance().put("right_lang_dialogue_ocr", 22)
        screen.viewBinding.translateButton.performClick()
        until { screen.viewBinding.translationText.text.toString() == "[22] Exit\n" }
        SPUtils.getInstance().remove("right_lang_dialogue_ocr")
    }

    @Test
    fun aFailedUploadShowsTheNetworkErrorAndRetakeGoesBackToTheCamera() {
        val application = BaseApplication.instance!!
        // With netConnected false the upload fails and the screen shows
        // application.netErrorMessage as a toast.
        application.netConnected = false
        val screen = open(isPhoto = false)
        // Reset after opening, so only a toast from this shot can end the wait below.
        ShadowToast.reset()
        screen.viewBinding.closeImage.performClick()
        until { ShadowToast.getLatestToast() != null }
        assertEquals(application.netErrorMessage, textIn(ShadowToast.getLatestToast().view))
        assertEquals(false, screen.viewBinding.photoView.tag)

        // subtitleText is the retake control: it brings back the shutter and hides the loading
        // layer.
        screen.viewBinding.subtitleText.performClick()
        assertEquals(View.VISIBLE, screen.viewBinding.closeImage.visibility)
        assertEquals(View.GONE, screen.viewBinding.bottomBar.loadingLayer.visibility)
    }

    private fun assertOnScreen(view: View) {
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        // Requires a laid-out height and a top edge from 0 to the root's height minus the view's;
        // only the vertical axis is checked, so a 100-high view at y 400 in a 470-high root fails.
        assertTrue(view.height > 0 && xy[1] >= 0 && xy[1] + view.height <= view.rootView.height)
    }

    /**
     * Depth first, the first TextView found wins; null for a null view or a tree with no TextView.
     */
    private fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }
}
