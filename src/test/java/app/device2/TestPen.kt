package app.device2

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.network.ServerAddress
import app.network.TestBackend
import com.valtator.speakfreely.ble.BleService
import com.valtator.speakfreely.ble.PenOperation
import nq.com.ahlibrary.entity.Entity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import uuids.GattUuids
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** A pen on the host's shadowed Bluetooth (a bonded device offering the UART service), and the backend stand-in as AppApplication points the app at it. */
object TestPen {
    /** The microphone (Robolectric asks the provider for a source at every read): a speaker who talks until [talking] is cleared, then silence. */
    fun speaker(talking: AtomicBoolean) = ShadowAudioRecord.setSourceProvider {
        object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, block: Boolean): Int {
                Thread.sleep(10)
                data.fill(if (talking.get()) 7 else 0, offset, offset + 320)
                return 320
            }
        }
    }

    fun backend() {
        TestBackend.address
        app.config.AppConfig.getInstance().setHost(ServerAddress.resolve("https://backend.example")).setRetryCount(1).setRetryTime(1)
        if (app.config.AppConfig.interceptors.isEmpty()) app.config.AppConfig.getInstance().addInterceptor(app.network.NetworkInterceptor())
        Entity.BASEURL3 = ServerAddress.resolve("https://backend.example")
        Entity.BLEURL2 = "/fe-api/device/auth"
    }

    private var last: android.bluetooth.BluetoothDevice? = null

    /** The pen of an earlier test (the link is one per process) goes away. */
    fun disconnect() {
        last?.let {
            shadowOf(it).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
            ShadowLooper.idleMainLooper()
        }
        last = null
    }

    /** Connects the pen at [address] (the one of an earlier test goes away first); returns its GATT to read what the app wrote. */
    fun connect(address: String): BluetoothGatt {
        disconnect()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val service = Robolectric.buildService(BleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(null))
        val uart = BluetoothGattService(GattUuids.serviceUuid1(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val tx = BluetoothGattCharacteristic(GattUuids.txUuid1(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        tx.addDescriptor(BluetoothGattDescriptor(GattUuids.cccdUuid(), 0))
        uart.addCharacteristic(tx)
        uart.addCharacteristic(BluetoothGattCharacteristic(GattUuids.rxUuid1(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        val pen = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)
        shadowOf(pen).setGattConnectionInterceptor { gatt -> shadowOf(gatt).addDiscoverableService(uart) }
        PenOperation.getInstance().init(app)
        ShadowLooper.idleMainLooper()
        PenOperation.getInstance().connect(pen, true)
        shadowOf(pen).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        ShadowLooper.idleMainLooper()
        last = pen
        return shadowOf(pen).bluetoothGatts[0]
    }

    /** Posts [body] to the backend stand-in, as other clients of the account would. */
    fun post(path: String, body: String, type: String = "application/json") {
        val request = Request.Builder().url(ServerAddress.resolve("https://backend.example") + path)
            .post(body.toRequestBody(type.toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    fun toast(): String? = textIn(ShadowToast.getLatestToast()?.view)

    private fun textIn(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    /** Pulls the list up as a user would to load the next page (the kernel alone has no footer or header to drag). */
    fun loadMore(layout: SmartRefreshLayout) {
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }

    /** Pulls the list down as a user would to reload from the first page. */
    fun refresh(layout: SmartRefreshLayout) {
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (listener.get(layout) as OnRefreshListener).onRefresh(layout)
    }

    /** Runs the main looper until [done] holds (answers come from other threads). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        check(done()) { "timed out" }
    }
}
