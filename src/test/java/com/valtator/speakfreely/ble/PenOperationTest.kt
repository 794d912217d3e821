/*
 * Runs PenOperation against Robolectric's Bluetooth shadows under a plain Application, so only the
 * pen code and the bound BleService take part. The test binds the service and gives the remote
 * device a GATT service with one notifying and one writable characteristic. It then connects,
 * feeds notifications through the GATT callback, checks one write and disconnects. Finally it
 * compares the listener's event log with the full expected order.
 */
package com.valtator.speakfreely.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import app.ble.ConnectionCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import uuids.GattUuids

/** The pen is the host's Bluetooth: a bonded device whose GATT offers the Nordic UART service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PenOperationTest {

    @Test
    fun penConnectsAndReportsStateAndKeys() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val service = Robolectric.buildService(BleService::class.java).create().get()
        // Any bind to BleService now receives this instance's binder, so the bind that
        // PenOperation.init makes reaches a created service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, BleService::class.java), service.onBind(null))

        val uart = BluetoothGattService(GattUuids.serviceUuid1(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val tx = BluetoothGattCharacteristic(GattUuids.txUuid1(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        // This descriptor on the notifying characteristic is what a client writes to turn
        // notifications on.
        tx.addDescriptor(BluetoothGattDescriptor(GattUuids.cccdUuid(), 0))
        val rx = BluetoothGattCharacteristic(GattUuids.rxUuid1(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        uart.addCharacteristic(tx)
        uart.addCharacteristic(rx)
        val adapter = (app.getSystemService(BluetoothManager::class.java)).adapter
        val pen = adapter.getRemoteDevice("02:11:22:33:44:12")
        shadowOf(pen).setName("Speak Freely")
        // Every GATT the device opens gets the service added, so service discovery after
        // connecting finds it.
        shadowOf(pen).setGattConnectionInterceptor { gatt -> shadowOf(gatt).addDiscoverableService(uart) }

        val events = mutableListOf<String>()
        val pens = PenOperation.getInstance()
        pens.addListener(object : ConnectionCallback {
            override fun onConnectStateChanged(connectState: ConnectState) { events += connectState.name }
            override fun onKeyStateChanged(isPressed: Int) { events += "key$isPressed" }
            override fun onPowerChanged(power: Int) { events += "power$power" }
            override fun onSleepTimeChanged(sleepTime: Int) { events += "sleep$sleepTime" }
        })
        pens.init(app)
        // Idling lets the service binding be delivered before connect is called.
        ShadowLooper.idleMainLooper()
        pens.connect(pen, true)
        // CONNECTING is expected before this reported change and CONNECTED after it.
        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        ShadowLooper.idleMainLooper()
        assertEquals(ConnectState.CONNECTED, pens.connectState)
        assertEquals("02:11:22:33:44:12", pens.bleAddress)

        // the pen notifies: key down, key up, battery at 80 %, sleep after 600 minutes
        val gatt = shadowOf(pen).bluetoothGatts[0]
        // The first byte of each frame selects what is reported. The sleep frame's two value bytes
        // match the expected sleep600 when read high byte first: 2 × 256 + 88 = 600.
        for (frame in listOf(byteArrayOf(0xA0.toByte(), 1), byteArrayOf(0xA0.toByte(), 0), byteArrayOf(0xE0.toByte(), 80), byteArrayOf(0xC0.toByte(), 2, 88))) {
            tx.value = frame
            // Calling the recorded callback directly delivers the frame as a notification on the
            // notifying characteristic.
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, tx)
            ShadowLooper.idleMainLooper()
        }
        // a delivered result is signalled to the pen
        pens.sendCommandF0()
        // The command reaches the link as the single most recently written byte.
        assertArrayEquals(byteArrayOf(0xF0.toByte()), shadowOf(gatt).latestWrittenBytes)

        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        ShadowLooper.idleMainLooper()
        // Listeners are told in order, so all seven entries must appear exactly once and in this
        // sequence.
        assertEquals(listOf("CONNECTING", "CONNECTED", "key1", "key0", "power80", "sleep600", "DISCONNECTED"), events)
    }
}
