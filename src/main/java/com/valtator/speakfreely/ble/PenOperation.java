package com.valtator.speakfreely.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.ConnectionCallback;

/**
 * The pen link. Binds BleService, follows its nrfUART broadcasts and reports the pen's state and
 * frames to the listeners; commands go out through BleService.enqueueWrite. The pen's MAC is the
 * account id the app sends to the backend.
 * <p>
 * Frames are a command byte followed by its value, one byte unless said. From the pen: A0 key
 * (1 down, 0 up), A1 operation, B0 device info, B1 device type, B2 gender, B3 hidden, C0 sleep
 * time in minutes (two bytes, high byte first), C1 setting accepted (1) or refused (0), E0 battery
 * power. To the pen: C0 asks for the sleep time, C1 sets it (minutes, two bytes, high byte first),
 * D0 syncs the clock (year - 2000, month, day, hour, minute, second), E0 asks for the power, F0
 * tells the pen a result was delivered.
 */
public class PenOperation {

    public static final PenOperation instance = new PenOperation();

    private static final int LINK_ERROR = 0xd3;

    private final List<ConnectionCallback> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private BleService bleService;
    private boolean bound;
    private boolean serviceConnected;
    private volatile ConnectState connectState = ConnectState.DISCONNECTED;
    private BluetoothDevice bluetoothDevice;
    private BluetoothDevice pendingDevice;
    private boolean pendingReconnect;
    private String deviceAddress;
    private String bleAddress;
    private boolean free;
    private String services;

    public static PenOperation getInstance() {
        return instance;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            bleService = ((BleService.LocalBinder) service).getService();
            bleService.initialize();
            serviceConnected = true;
            if (pendingDevice != null) {
                BluetoothDevice device = pendingDevice;
                pendingDevice = null;
                connect(device, pendingReconnect);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceConnected = false;
            bleService = null;
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED".equals(action)) {
                if (bleService != null) {
                    bleAddress = bleService.getGattDeviceAddress();
                }
                setConnectState(ConnectState.CONNECTED);
            } else if ("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED".equals(action)) {
                setConnectState(ConnectState.DISCONNECTED);
            } else if ("com.nordicsemi.nrfUART.ACTION_GATT_CONN_EXCEPTION".equals(action)) {
                setConnectState(ConnectState.DISCONNECTED);
                reportError(ErrorType.SCAN, LINK_ERROR, "connect exception");
            } else if ("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART".equals(action)) {
                reportError(ErrorType.SCAN, LINK_ERROR, "device does not support UART");
            } else if ("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE".equals(action)) {
                onFrame(intent.getByteArrayExtra("com.nordicsemi.nrfUART.EXTRA_DATA"));
            } else if ("com.valtator.ble.reponse".equals(action)) {
                onFrame(intent.getByteArrayExtra("com.valtator.ble.reponse.data"));
            }
        }
    };

    /**
     * Binds BleService and starts following its broadcasts. Later calls do nothing.
     */
    public void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_CONNECTED");
        filter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.nordicsemi.nrfUART.ACTION_GATT_CONN_EXCEPTION");
        filter.addAction("com.nordicsemi.nrfUART.DEVICE_DOES_NOT_SUPPORT_UART");
        filter.addAction("com.nordicsemi.nrfUART.ACTION_DATA_AVAILABLE");
        filter.addAction("com.valtator.ble.reponse");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, filter);
        bound = this.context.bindService(new Intent(this.context, BleService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Opens the GATT link to the device. Before BleService is bound the device waits and is
     * connected once the service is there.
     */
    public void connect(BluetoothDevice device, boolean reconnect) {
        bluetoothDevice = device;
        deviceAddress = device.getAddress();
        if (bleService == null) {
            pendingDevice = device;
            pendingReconnect = reconnect;
            return;
        }
        if (bleService.connect(device.getAddress(), reconnect)) {
            setConnectState(ConnectState.CONNECTING);
        }
    }

    public void disconnect() {
        if (bleService != null) {
            bleService.disconnect();
        }
    }

    /**
     * Bluetooth went off or the pen dropped its link: the GATT is closed and the pen is reported
     * disconnected. The last address stays known.
     */
    public void handleBluetoothDisabled() {
        pendingDevice = null;
        if (bleService != null) {
            bleService.disconnect();
            bleService.close();
        }
        bluetoothDevice = null;
        deviceAddress = null;
        setConnectState(ConnectState.DISCONNECTED);
    }

    public void sendCommandC0() {
        write(new byte[]{(byte) 0xC0});
    }

    public void sendCommandE0() {
        write(new byte[]{(byte) 0xE0});
    }

    public void sendCommandF0() {
        write(new byte[]{(byte) 0xF0});
    }

    public void sendSetting(int sleepTime) {
        write(new byte[]{(byte) 0xC1, (byte) (sleepTime >> 8), (byte) sleepTime});
    }

    public void sendTimeSync() {
        Calendar now = Calendar.getInstance();
        write(new byte[]{(byte) 0xD0, (byte) (now.get(Calendar.YEAR) - 2000),
                (byte) (now.get(Calendar.MONTH) + 1), (byte) now.get(Calendar.DAY_OF_MONTH),
                (byte) now.get(Calendar.HOUR_OF_DAY), (byte) now.get(Calendar.MINUTE),
                (byte) now.get(Calendar.SECOND)});
    }

    private void write(byte[] command) {
        if (bleService != null && connectState == ConnectState.CONNECTED) {
            bleService.enqueueWrite(command);
        }
    }

    private void onFrame(byte[] frame) {
        if (frame == null || frame.length < 2 || (frame[0] & 0xff) == 0xC0 && frame.length < 3) {
            reportError(ErrorType.DATA, 0, "frame too short: " + HexUtils.toHex(frame));
            return;
        }
        int value = frame[1] & 0xff;
        for (ConnectionCallback listener : listeners) {
            switch (frame[0] & 0xff) {
                case 0xA0: listener.onKeyStateChanged(value); break;
                case 0xA1: listener.onOperation(value); break;
                case 0xB0: listener.onDeviceInfo(value); break;
                case 0xB1: listener.onDeviceTypeChanged(value); break;
                case 0xB2: listener.onGenderChanged(value); break;
                case 0xB3: listener.onHiddenChanged(value != 0); break;
                case 0xC0: listener.onSleepTimeChanged(value << 8 | frame[2] & 0xff); break;
                case 0xC1: listener.onAuthChanged(value == 1); break;
                case 0xE0: listener.onPowerChanged(value); break;
                default:
                    listener.onError(ErrorType.PARSE, frame[0] & 0xff, "unknown command: " + HexUtils.toHex(frame));
            }
        }
    }

    private void reportError(ErrorType errorType, int errorCode, String message) {
        for (ConnectionCallback listener : listeners) {
            listener.onError(errorType, errorCode, message);
        }
    }

    private void setConnectState(ConnectState state) {
        if (connectState == state) {
            return;
        }
        connectState = state;
        for (ConnectionCallback listener : listeners) {
            listener.onConnectStateChanged(state);
        }
    }

    public void addListener(ConnectionCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionCallback listener) {
        listeners.remove(listener);
    }

    public ConnectState getConnectState() {
        return connectState;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setServices(String services) {
        this.services = services;
    }
}
