package com.valtator.speakfreely.ui

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.CustomDialogFragment
import com.blankj.utilcode.util.SPUtils
import com.valtator.speakfreely.ble.BleService
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.service.SpeakService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import uuids.GattUuids
import java.time.Duration

/**
 * The start as a person meets it after agreeing once: the launcher, its 1.2 s, the main screen
 * with the pen link bound and the foreground service it starts; and pens on the host's shadowed
 * Bluetooth (bonded devices offering the UART service).
 */
object TestStart {
    /** Held here: the service's binder holds it only weakly. */
    private var link: BleService? = null
    private val app get() = RuntimeEnvironment.getApplication()

    fun main(): ActivityController<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        // the system binds the pen link's service for PenOperation
        link = Robolectric.buildService(BleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), link!!.onBind(null))
        SPUtils.getInstance().put("isAgree", true)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** The foreground service MainActivity started, as the system runs it. */
    fun service(): ServiceController<SpeakService> {
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == SpeakService::class.java.name }
        return Robolectric.buildService(SpeakService::class.java, intent).create().startCommand(0, 1)
    }

    /** A device paired with the phone; its GATT offers the pen's UART service when connected. */
    fun bonded(address: String, name: String?): BluetoothDevice {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        val uart = BluetoothGattService(GattUuids.serviceUuid1(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val tx = BluetoothGattCharacteristic(GattUuids.txUuid1(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        tx.addDescriptor(BluetoothGattDescriptor(GattUuids.cccdUuid(), 0))
        uart.addCharacteristic(tx)
        uart.addCharacteristic(BluetoothGattCharacteristic(GattUuids.rxUuid1(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        shadowOf(device).setGattConnectionInterceptor { gatt -> shadowOf(gatt).addDiscoverableService(uart) }
        shadowOf(adapter).setBondedDevices(adapter.bondedDevices + device)
        return device
    }

    /** The pen's link comes up as the system reports it (after the app asked to connect it). */
    fun linkUp(pen: BluetoothDevice) {
        shadowOf(shadowOf(pen).bluetoothGatts.last()).notifyConnection(pen.address)
        ShadowLooper.idleMainLooper()
    }

    /** A paired pen the app connects to, as its screens do. */
    fun connect(address: String, name: String): BluetoothDevice {
        val pen = bonded(address, name)
        PenOperation.getInstance().connect(pen, true)
        linkUp(pen)
        return pen
    }

    /** The pen drops its link (the link is one per process: a later test's pen connects anew). */
    fun drop(pen: BluetoothDevice) {
        shadowOf(pen).bluetoothGatts.forEach { shadowOf(it).notifyDisconnection(pen.address) }
        ShadowLooper.idleMainLooper()
    }

    /** The pen sends a frame (command byte, value) over its GATT link. */
    fun frame(pen: BluetoothDevice, vararg bytes: Int) {
        val gatt: BluetoothGatt = shadowOf(pen).bluetoothGatts.last()
        val tx = gatt.getService(GattUuids.serviceUuid1()).getCharacteristic(GattUuids.txUuid1())
        tx.value = ByteArray(bytes.size) { bytes[it].toByte() }
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
        ShadowLooper.idleMainLooper()
    }

    /** Waits for the dialog [tag] (events reach the screen from the bus's own thread). */
    fun dialog(activity: FragmentActivity, tag: String): CustomDialogFragment {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val found = activity.supportFragmentManager.findFragmentByTag(tag) as CustomDialogFragment?
            if (found != null && found.isAdded) return found
            Thread.sleep(5)
        }
        throw AssertionError("no dialog $tag")
    }

    /** A finger's tap on [view] where it shows (scrolled into sight first): reaches it only if nothing covers it. */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper()
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0))
        ShadowLooper.idleMainLooper()
    }
}
