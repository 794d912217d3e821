/*
 * Runs a bound Android service that owns one BLE GATT connection and relays data between the
 * device and the app through local broadcasts and EventBus posts. A client binds, calls
 * initialize, then connect. GattCallback starts service discovery once the link is up, and
 * onServicesReady then picks the tx, rx, ctrl and ack characteristics, enables notifications and
 * marks the state CONNECTED. Outgoing bytes pass through enqueueWrite into a bounded queue, and
 * writeNextPacket sends them to rx one at a time; the busy flag and writeLock are shared with the
 * callback that removes the head after each confirmed write. Disconnects and connection errors
 * call close, which drops the gatt handle.
 */
package com.valtator.speakfreely.ble

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valtator.nqcore.bean.EventBusCarrier
import org.greenrobot.eventbus.EventBus
import uuids.GattUuids
import java.lang.ref.WeakReference
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class BleService : Service() {

    private val tag: String = BleService::class.java.simpleName
    /**
     * The binder keeps only a weak reference to the service, so it does not hold the service in
     * memory on its own.
     */
    private val binder = LocalBinder(this)
    /**
     * Gates logError and logInfo; while false, both return without logging anything.
     */
    private var loggingEnabled: Boolean = false
    /**
     * Non-null from connect until close. Most methods treat null as no connection and return
     * early, and writeNextPacket drops the whole queue when it sees null.
     */
    private var gatt: BluetoothGatt? = null
    private var bluetoothManager: BluetoothManager? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Address given to the last connect. The error branches for status 133 and the catch-all case
     * act only when the failing gatt's device address equals this value.
     */
    private var deviceAddress: String? = null

    /**
     * Moves to CONNECTING in connect and to CONNECTED only in onServicesReady, not when the link
     * comes up. It returns to DISCONNECTED on disconnect or on any error path in the callback.
     */
    private var connectState = ConnectState.DISCONNECTED
    private val gattCallback: BluetoothGattCallback = GattCallback(this)

    /**
     * While true, onCharacteristicWrite reports ctrl or ack confirmations as a write-status
     * broadcast and clears this flag, and it leaves the write queue untouched.
     */
    @Volatile
    private var writing = false

    /**
     * True from the moment writeNextPacket hands a packet to the stack until its write callback
     * arrives or the write is rejected, so at most one queued write is in flight.
     */
    @Volatile
    private var busy = false
    /**
     * The head is the packet in flight or the next one to send. It is removed only after a
     * successful write confirmation, so a failed packet is sent again. enqueueWrite caps the queue
     * at 100 packets.
     */
    private val writeQueue: Queue<ByteArray> = ConcurrentLinkedQueue()
    /**
     * Makes the check of busy and the queue head atomic across the caller's thread and the GATT
     * callback thread.
     */
    private val writeLock: Lock = ReentrantLock()

    /**
     * Assigned in onServicesReady. Reading one before discovery has found it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctrlCharacteristic: BluetoothGattCharacteristic
    private lateinit var ackCharacteristic: BluetoothGattCharacteristic
    private lateinit var txCharacteristic: BluetoothGattCharacteristic
    private lateinit var rxCharacteristic : BluetoothGattCharacteristic

    /**
     * Returns null when no connection object exists.
     */
    fun getGattDeviceAddress(): String? {
        if (gatt != null) {
            return gatt!!.device.address
        }
        return null
    }

    /**
     * Returns the services the stack cached during discovery. When gatt is null it also broadcasts
     * the unsupported-device action.
     */
    private fun getServices(): MutableList<BluetoothGattService>? {
        val gatt = gatt
        if (gatt == null) {
            logError("mBluetoothGatt is null 4")
            broadcastAction("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART")
            return null
        }
        return gatt.services
    }

    /**
     * Must run before connect, because connect gets its device from bluetoothAdapter; with a null
     * adapter, connect returns false.
     */
    fun initialize(): Boolean {
        bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager?.adapter
        return bluetoothManager != null && bluetoothAdapter != null
    }

    private fun logError(msg: String) {
        if (!loggingEnabled) return
        Log.e(tag, msg)
    }

    private fun logInfo(msg: String) {
        if (!loggingEnabled) return
        Log.i(tag, msg)
    }

    /**
     * First turns on local delivery for the characteristic, then writes the client configuration
     * descriptor. The descriptor value comes from txCharacteristic's properties: indication wins
     * when both bits are set, so properties 0x30 (NOTIFY 0x10 | INDICATE 0x20) give
     * ENABLE_INDICATION_VALUE.
     */
    private fun enableNotification(gattCharacteristic: BluetoothGattCharacteristic, enabled: Boolean) {
        if ((bluetoothAdapter == null || gatt == null)) {
            logError("BluetoothAdapter not initialized")
            return
        }
        if (!checkConnectPermission())
            return

        logInfo("set characteristic notification, enabled=$enabled")
        gatt?.setCharacteristicNotification(gattCharacteristic, enabled)
        logInfo("CCCD=" + GattUuids.cccdUuid())
        // The characteristic must carry the descriptor with this UUID, because the assignments
        // below dereference it.
        val descriptor = gattCharacteristic.getDescriptor(GattUuids.cccdUuid())
        if ((txCharacteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE) == BluetoothGattCharacteristic.PROPERTY_INDICATE){
            descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        } else if ((txCharacteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        }
        gatt?.writeDescriptor(descriptor)
    }

    /**
     * Returns without sending when there is no connection (the queue is cleared), when a write is
     * already pending, or when the queue is empty. Otherwise it peeks the head rather than
     * removing it; onCharacteristicWrite polls the head once the write succeeds.
     */
    private fun writeNextPacket() {
        writeLock.lock()
        if (gatt == null) {
            busy = false
            writeQueue.clear()
            writeLock.unlock()
            return
        } else if (busy) {
            logError("isBusy")
            writeLock.unlock()
            return
        } else if (writeQueue.size == 0) {
            writeLock.unlock()
            return
        }

        busy = true
        // The write call below takes its payload from the characteristic object, so the value has
        // to be set first.
        rxCharacteristic.value = writeQueue.peek()
        // The result is ignored, so the write is attempted whether or not the permission is
        // granted.
        checkConnectPermission()
        val position: Boolean? = gatt?.writeCharacteristic(rxCharacteristic)
        val value2: String = HexUtils.toHex(writeQueue.peek())
        logInfo("write TXchar - status=$position value=$value2")
        if (!position!!) {
            // Write was rejected; retry the head of the queue later
            busy = false
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable { writeNextPacket() }
            // Retries the same head after 500 ms on the main looper, because the packet was never
            // removed from the queue.
            handler.postDelayed(runnable, 500L)
        }
        writeLock.unlock()
    }

    /**
     * Adds one packet and tries to send it at once. If a write is already pending, the packet
     * waits and is sent later from onCharacteristicWrite. At 100 queued packets new ones are
     * dropped with only a log line, so a 101st call during a stalled link is lost.
     */
    fun enqueueWrite(value: ByteArray) {
        if (gatt == null) {
            logError("mBluetoothGatt is null 3")
            broadcastAction("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART")
            return
        }
        // Fails fast if the RX characteristic has not been discovered yet
        rxCharacteristic
        if (writeQueue.size < 100) {
            writeQueue.add(value)
            logInfo("queue size=" + writeQueue.size)
            writeNextPacket()
        } else {
            logError("queue is full")
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Closes the GATT connection when the client unbinds, so the link lasts only while a client is
     * bound.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        close()
        return super.onUnbind(intent)
    }

    /**
     * getService throws NullPointerException if the service has already been garbage-collected.
     */
    class LocalBinder(service: BleService) : Binder() {
        val serviceRef = WeakReference(service)
        fun getService(): BleService {
            return serviceRef.get()!!
        }
    }

    /**
     * Receives all GATT events for the connection and reaches the service only through a weak
     * reference.
     */
    private class GattCallback(service: BleService) : BluetoothGattCallback() {

        val serviceRef = WeakReference(service)

        /**
         * ctrl and ack notifications go out as a raw byte-array extra on the response action.
         * Every other characteristic goes through broadcastCharacteristicValue.
         */
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            val value = characteristic!!.value
            val value2: String = HexUtils.toHex(value!!)
            serviceRef.get()!!.logInfo("CharacteristicChanged received: $value2--characteristic.uuid: $${characteristic.uuid}")
            if ((characteristic.uuid == GattUuids.ctrlUuid()) ||
                characteristic.uuid == GattUuids.ackUuid()) {
                val intent = Intent()
                intent.action = "com.valtator.ble.reponse"
                intent.putExtra("com.valtator.ble.reponse.data", characteristic.value)
                LocalBroadcastManager.getInstance(serviceRef.get()!!).sendBroadcast(intent)
            } else {
                serviceRef.get()!!.broadcastCharacteristicValue("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE", characteristic)
            }
        }

        /**
         * Only successful reads are forwarded. ctrl and ack values are posted to the default
         * EventBus wrapped with code 12, and everything else is broadcast.
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if ((characteristic!!.uuid == GattUuids.ctrlUuid()) ||
                    characteristic.uuid == GattUuids.ackUuid()) {
                    EventBus.getDefault().post(
                        EventBusCarrier(
                            12,
                            characteristic.value
                        )
                    )
                } else {
                    serviceRef.get()!!.broadcastCharacteristicValue("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE", characteristic)
                }
            }
        }

        /**
         * Has three paths: a pending ctrl/ack write produces a status broadcast; a successful
         * queued write removes the head and sends the next one; a failed queued write keeps the
         * head and resends it.
         */
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            val value = characteristic!!.value
            val value2: String = HexUtils.toHex(value!!)
            serviceRef.get()!!.logInfo("CharacteristicWrite received: " + value2 + "--characteristic.getUuid()=" + characteristic.uuid + "--status=" + status)
            if (serviceRef.get()!!.writing) {
                if (characteristic.uuid == GattUuids.ackUuid() ||
                    characteristic.uuid == GattUuids.ctrlUuid()) {
                    serviceRef.get()!!.writing = false
                    val intent = Intent()
                    intent.action = "com.valtator.ble.write.status"
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        intent.putExtra("com.valtator.ble.write.status.detail", true)
                    } else {
                        intent.putExtra("com.valtator.ble.write.status.detail", false)
                    }
                    LocalBroadcastManager.getInstance(serviceRef.get()!!).sendBroadcast(intent)
                }
            } else if (status == BluetoothGatt.GATT_SUCCESS) {
                // Packet delivered: drop it from the queue and send the next one
                if (serviceRef.get() == null) return
                // The head is polled under the lock, and the lock is released before
                // writeNextPacket, which takes it again itself.
                serviceRef.get()!!.writeLock.lock()
                serviceRef.get()!!.busy = false
                serviceRef.get()!!.writeQueue.poll()
                serviceRef.get()!!.writeLock.unlock()
                serviceRef.get()!!.writeNextPacket()
            } else if (serviceRef.get() != null) {
                // Packet failed: keep it queued and try again
                serviceRef.get()!!.logInfo("sendError data=" + serviceRef.get()!!.writeQueue.peek())
                serviceRef.get()!!.writeLock.lock()
                serviceRef.get()!!.busy = false
                serviceRef.get()!!.writeLock.unlock()
                serviceRef.get()!!.writeNextPacket()
            }
        }

        /**
         * A successful link-up only starts discovery; the state stays CONNECTING until
         * onServicesReady. A clean disconnect broadcasts disconnected and closes. Status 22 with a
         * disconnect does the same without checking the address. Status 133 and all other failures
         * broadcast a connection exception, but only for the current address. A successful
         * callback that is neither connected nor disconnected does nothing.
         */
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            serviceRef.get()!!.logInfo("onConnectionStateChange status=" + status + ", newState=" + newState)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        serviceRef.get()!!.logInfo("Connected to GATT server. status=" + status + ", newState=" + newState)
                        if (!serviceRef.get()!!.checkConnectPermission())
                            return

                        serviceRef.get()!!.logInfo("Attempting to start service discovery:" + serviceRef.get()!!.gatt!!.discoverServices())
                    }
                } else {
                    serviceRef.get()!!.connectState = ConnectState.DISCONNECTED
                    serviceRef.get()!!.broadcastAction("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED")
                    serviceRef.get()!!.close()
                    serviceRef.get()!!.deviceAddress = null
                }
            } else if (status == 133) {
                // The address is compared before close runs, because close sets deviceAddress to
                // null.
                if (serviceRef.get()!!.deviceAddress != null && serviceRef.get()!!.deviceAddress == gatt?.device?.address) {
                    serviceRef.get()!!.logError("Connect exception status=$status, newState=$newState")
                    serviceRef.get()!!.close()
                    serviceRef.get()!!.connectState = ConnectState.DISCONNECTED
                    serviceRef.get()!!.broadcastAction("com.nordicsemi.nrfUART.ACTION_GATT_CONN_EXCEPTION")
                    serviceRef.get()!!.deviceAddress = null
                }
            }else if (status == 22 && newState == BluetoothProfile.STATE_DISCONNECTED) {
                serviceRef.get()!!.logError("Connect exception status=" + status + ", newState=" + newState)
                serviceRef.get()!!.close()
                serviceRef.get()!!.connectState = ConnectState.DISCONNECTED
                serviceRef.get()!!.broadcastAction("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED")
                serviceRef.get()!!.deviceAddress = null
            } else {
                if (serviceRef.get()!!.deviceAddress != null && serviceRef.get()!!.deviceAddress == gatt?.device?.address) {
                    serviceRef.get()!!.logError("Connect exception status=$status, newState=$newState")
                    serviceRef.get()!!.close()
                    serviceRef.get()!!.connectState = ConnectState.DISCONNECTED
                    serviceRef.get()!!.broadcastAction("com.nordicsemi.nrfUART.ACTION_GATT_CONN_EXCEPTION")
                    serviceRef.get()!!.deviceAddress = null
                }
            }
        }

        /**
         * Only logs the negotiated MTU; nothing here uses it.
         */
        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            serviceRef.get()!!.logInfo("ReadRemoteRssi mtu=" + mtu + ", status=" + status)
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)
            serviceRef.get()!!.logInfo("ReadRemoteRssi rssi=" + rssi + ", status=" + status)
        }

        override fun onServiceChanged(gatt: BluetoothGatt) {
            super.onServiceChanged(gatt)
        }

        /**
         * A failed discovery is ignored, so the state stays CONNECTING, no broadcast goes out, and
         * connect without reconnect refuses new attempts.
         */
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val services = serviceRef.get()!!.getServices()!!
                serviceRef.get()!!.onServicesReady(services)
            }
        }
    }

    /**
     * LocalBroadcastManager delivers these intents only to receivers inside this process.
     */
    private fun broadcastAction(action: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
    }

    /**
     * The value is attached only for the three tx UUIDs. For any other characteristic the intent
     * is still sent, but with no data extra.
     */
    private fun broadcastCharacteristicValue(action: String, characteristic: BluetoothGattCharacteristic) {
        val intent = Intent(action)

        if (GattUuids.txUuid1() == characteristic.uuid || GattUuids.txUuid2() == characteristic.uuid || GattUuids.txUuid3() == characteristic.uuid) {
            intent.putExtra("com.nordicsemi.nrfUART.EXTRA_DATA", characteristic.value)
        } else {
            logError("TX_CHAR_UUID != characteristic.uuid")
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Below API 31 no runtime permission governs GATT connect calls, so this returns true. On 31
     * and above it returns false when BLUETOOTH_CONNECT is not granted, and callers then skip
     * their GATT call.
     */
    private fun checkConnectPermission(): Boolean {
        if (Build.VERSION.SDK_INT < 31)
            return true
        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            logError("Close Permission Error!")
            return false
        }
        return true
    }

    /**
     * Without the permission this returns and keeps the old gatt handle. It neither empties the
     * queue nor changes connectState; writeNextPacket drops the queue on its next run, and callers
     * set the state themselves.
     */
    fun close() {
        if (!checkConnectPermission())
            return

        gatt?.close()
        gatt = null
        busy = false
        deviceAddress = null
    }

    /**
     * Refuses while CONNECTING unless reconnect is true, and always refuses while CONNECTED.
     * Returns true once an attempt has started, not once it succeeds; success is signalled later
     * by the ACTION_GATT_CONNECTED broadcast.
     */
    fun connect(address: String, reconnect: Boolean): Boolean {

        if (!reconnect && connectState == ConnectState.CONNECTING) {
            logInfo("mBluetoothGatt is STATE_CONNECTING")
            return false
        }
        if (connectState == ConnectState.CONNECTED) {
            logInfo("mBluetoothGatt is CONNECTED")
            return false
        }

        // Any earlier connection object is released before a new one is created, so only one gatt
        // is alive at a time.
        if (gatt != null) {
            if (checkConnectPermission()) {
                gatt?.close()
            } else {
                logInfo("not permission!")
                return false
            }
            gatt = null
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address instead of
        // returning null.
        val bluetoothDevice: BluetoothDevice? = bluetoothAdapter?.getRemoteDevice(address)
        if (bluetoothDevice == null) {
            logError("Device not found.  Unable to connect.")
            return false
        }

        // LE transport, 1M PHY
        gatt = bluetoothDevice.connectGatt(this, false, gattCallback, 2, 1)
        deviceAddress = address
        connectState = ConnectState.CONNECTING
        logInfo("Trying to create a new connection. mac=$address")
        return true
    }

    /**
     * Acts only while CONNECTED. It sets the state first and then requests the disconnect; the
     * close and the broadcast follow later in onConnectionStateChange. While CONNECTING nothing
     * happens apart from the log line.
     */
    fun disconnect() {
        if (bluetoothAdapter != null && gatt != null) {
            logInfo("mBluetoothGatt disconnect!")
            if (connectState == ConnectState.CONNECTED) {
                connectState = ConnectState.DISCONNECTED
                try {
                    if (!checkConnectPermission())
                        return

                    gatt?.disconnect()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            return
        }
        logError("BluetoothAdapter not initialized")
    }

    /**
     * UUIDs are compared case-insensitively as strings. Any of three service UUIDs can hold the tx
     * and rx pair, and a fourth holds ctrl and ack; if several characteristics match, the last one
     * wins. txCharacteristic must be found here, or enableNotification below throws.
     */
    private fun onServicesReady(services: MutableList<BluetoothGattService>) {
        for (service in services) {
            if (service.uuid.toString().equals(GattUuids.serviceUuid1().toString(), true) ||
                service.uuid.toString().equals(GattUuids.serviceUuid2().toString(), true) ||
                service.uuid.toString().equals(GattUuids.serviceUuid3().toString(), true)) {
                for (characteristic in service.characteristics) {
                    if (GattUuids.txUuid1().toString().equals(characteristic.uuid.toString(), true) ||
                        GattUuids.txUuid2().toString().equals(characteristic.uuid.toString(), true) ||
                        GattUuids.txUuid3().toString().equals(characteristic.uuid.toString(), true)) {
                        txCharacteristic = characteristic
                    }

                    if (GattUuids.rxUuid1().toString().equals(characteristic.uuid.toString(), true) ||
                        GattUuids.rxUuid2().toString().equals(characteristic.uuid.toString(), true) ||
                        GattUuids.rxUuid3().toString().equals(characteristic.uuid.toString(), true)) {
                        rxCharacteristic = characteristic
                    }
                }
            } else if (service.uuid.toString().equals(GattUuids.serviceUuid4().toString(), true)) {
                for (characteristic in service.characteristics) {
                    if (GattUuids.ctrlUuid().toString().equals(characteristic.uuid.toString(), true)) {
                        ctrlCharacteristic = characteristic
                    }
                    if (GattUuids.ackUuid().toString().equals(characteristic.uuid.toString(), true)) {
                        ackCharacteristic = characteristic
                    }
                }
            }
        }
        // Notification is enabled before the state becomes CONNECTED, so a connect call made after
        // the broadcast never sees a half-set-up link.
        enableNotification(txCharacteristic, true)
        connectState = ConnectState.CONNECTED
        logError("111111111111111111")
        try {
            // Blocks the callback thread for 300 ms, so ACTION_GATT_CONNECTED goes out at least
            // that long after the descriptor write is issued.
            Thread.sleep(300L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        broadcastAction("com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED")
    }

    /**
     * connectState is never null, even though the return type allows it.
     */
    fun getConnectState(): ConnectState? {
        return connectState
    }
}
