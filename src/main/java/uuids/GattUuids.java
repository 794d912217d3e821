package uuids;

import java.util.UUID;

/**
 * The GATT UUIDs BleService looks for. Set 1 is the Nordic UART service and the CCCD is the
 * standard descriptor; the code names no values for sets 2 and 3 or the ctrl/ack service, so
 * those are the common 16-bit serial services on the Bluetooth base UUID.
 */
public class GattUuids {

    private static UUID uuid(String shortUuid) {
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    public static UUID cccdUuid() {
        return uuid("2902");
    }

    public static UUID serviceUuid1() {
        return UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    }

    public static UUID rxUuid1() {
        return UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    }

    public static UUID txUuid1() {
        return UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    }

    public static UUID serviceUuid2() {
        return uuid("fff0");
    }

    public static UUID txUuid2() {
        return uuid("fff1");
    }

    public static UUID rxUuid2() {
        return uuid("fff2");
    }

    public static UUID serviceUuid3() {
        return uuid("ffe0");
    }

    public static UUID txUuid3() {
        return uuid("ffe1");
    }

    public static UUID rxUuid3() {
        return uuid("ffe2");
    }

    public static UUID serviceUuid4() {
        return uuid("ff00");
    }

    public static UUID ctrlUuid() {
        return uuid("ff01");
    }

    public static UUID ackUuid() {
        return uuid("ff02");
    }
}
