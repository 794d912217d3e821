package com.valtator.speakfreely.websocket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

/**
 * The websocket client NQWebSocketClient subclasses: every event has a body, so a subclass takes
 * only the ones it needs; isConnect() tells whether the connection is open.
 */
public class BaseWebSocketClient extends WebSocketClient {

    public BaseWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    public boolean isConnect() {
        return isOpen();
    }

    @Override
    public void onOpen(ServerHandshake handshakeData) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
