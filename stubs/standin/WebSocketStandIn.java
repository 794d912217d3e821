package standin;

import com.google.gson.JsonObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

/**
 * Stands in for the vendor's three streaming websocket services that NQWebSocketClient connects
 * to, on the port of {@link BackendStandIn}: speech (/websocket/asr, face-to-face interpretation),
 * meeting (/websocket/meeting, transcription) and call push (/websocket/message, video-call
 * captions). Each takes ?mac&from&to (the call also channelName and callType) and 16 kHz 16-bit
 * mono PCM in binary frames, and answers with JSON text frames of the shape of the app's NQMsg,
 * NQInterpretMsg and NQInterpretTransMsg:
 * - {"name":"start"} once open;
 * - "SentenceChange" for each frame of sound, the recognition so far;
 * - "SentenceEnd" with the translation when a frame of silence (all zero) or a text frame comes,
 *   or 0.5 s after the last frame of sound; the sentence's seconds are taken from the account
 *   of the MAC (video minutes for the call, transcription minutes for the meeting, translation
 *   minutes for speech);
 * - "InsufficientBalance" when that account has no time left (at start or after a sentence);
 * - "OUT" (speech and meeting) after 60 s without sound: the service ends the session.
 * Recognition and translation are plain: the text tells how much audio came, the translation is
 * the text marked with the target language (BackendStandIn.translate).
 * Call {@link #install()} after BackendStandIn.start.
 */
public final class WebSocketStandIn {
    static final long SENTENCE_END_MILLIS = 500;
    static final long IDLE_OUT_MILLIS = 60_000;
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "websocket-stand-in");
        t.setDaemon(true);
        return t;
    });

    private WebSocketStandIn() {
    }

    public static void install() {
        BackendStandIn.route("/websocket/asr", request -> upgrade(false, false, request.getRequestUrl()));
        BackendStandIn.route("/websocket/meeting", request -> upgrade(false, true, request.getRequestUrl()));
        BackendStandIn.route("/websocket/message", request -> upgrade(true, false, request.getRequestUrl()));
    }

    private static MockResponse upgrade(boolean call, boolean meeting, HttpUrl url) {
        return new MockResponse().withWebSocketUpgrade(new Session(call, meeting, url));
    }

    private static final class Session extends WebSocketListener {
        final boolean call;
        final boolean meeting;
        final String mac;
        final String from;
        final String to;
        final long meetingId = System.currentTimeMillis();
        WebSocket socket;
        long sentenceBytes;
        long nextId = 1;
        boolean closed;
        ScheduledFuture<?> sentenceEnd;
        ScheduledFuture<?> idleOut;

        Session(boolean call, boolean meeting, HttpUrl url) {
            this.call = call;
            this.meeting = meeting;
            this.mac = url.queryParameter("mac");
            this.from = url.queryParameter("from");
            this.to = url.queryParameter("to") != null ? url.queryParameter("to") : meeting ? from : "";
        }

        @Override
        public synchronized void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            send("start", "", "", 0);
            if (balance() <= 0) {
                insufficient();
                return;
            }
            scheduleOut();
        }

        @Override
        public synchronized void onMessage(WebSocket webSocket, ByteString bytes) {
            if (closed) return;
            boolean silence = true;
            for (int i = 0; i < bytes.size(); i++) {
                if (bytes.getByte(i) != 0) {
                    silence = false;
                    break;
                }
            }
            if (silence) {
                endSentence();
                return;
            }
            sentenceBytes += bytes.size();
            send("SentenceChange", recognition(), "", 0);
            if (sentenceEnd != null) sentenceEnd.cancel(false);
            sentenceEnd = timer.schedule(this::endSentence, SENTENCE_END_MILLIS, TimeUnit.MILLISECONDS);
            scheduleOut();
        }

        @Override
        public synchronized void onMessage(WebSocket webSocket, String text) {
            endSentence();
        }

        @Override
        public synchronized void onClosing(WebSocket webSocket, int code, String reason) {
            stop();
            webSocket.close(1000, null);
        }

        @Override
        public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
            stop();
        }

        private String recognition() {
            return String.format("%d bytes of speech, %.1f seconds", sentenceBytes, sentenceBytes / 32000.0);
        }

        private synchronized void endSentence() {
            if (closed || sentenceBytes == 0) return;
            String text = recognition();
            long used = (long) Math.ceil(sentenceBytes / 32000.0);
            sentenceBytes = 0;
            send("SentenceEnd", text, BackendStandIn.translate(text, to), 1);
            nextId++;
            if (mac != null && !mac.isEmpty()) {
                BackendStandIn.Account account = BackendStandIn.account(mac);
                synchronized (BackendStandIn.class) {
                    if (call) account.videoSeconds = Math.max(0, account.videoSeconds - used);
                    else if (meeting) account.transcriptionSeconds = Math.max(0, account.transcriptionSeconds - used);
                    else account.transSeconds = Math.max(0, account.transSeconds - used);
                }
                BackendStandIn.consume(account, call ? 2 : meeting ? 6 : 1, used, used * 0.01, text);
            }
            if (balance() <= 0) insufficient();
        }

        private long balance() {
            if (mac == null || mac.isEmpty()) return Long.MAX_VALUE;
            BackendStandIn.Account account = BackendStandIn.account(mac);
            return call ? account.videoSeconds : meeting ? account.transcriptionSeconds : account.transSeconds;
        }

        private void insufficient() {
            send("InsufficientBalance", "", "", 0);
            stop();
        }

        private void scheduleOut() {
            if (call) return;
            if (idleOut != null) idleOut.cancel(false);
            idleOut = timer.schedule(() -> {
                synchronized (Session.this) {
                    if (closed) return;
                    endSentence();
                    send("OUT", "", "", 0);
                    stop();
                }
            }, IDLE_OUT_MILLIS, TimeUnit.MILLISECONDS);
        }

        private void stop() {
            closed = true;
            if (sentenceEnd != null) sentenceEnd.cancel(false);
            if (idleOut != null) idleOut.cancel(false);
        }

        private void send(String name, String text, String transText, int status) {
            JsonObject message = new JsonObject();
            message.addProperty("name", name);
            message.addProperty("text", text);
            message.addProperty("transText", transText);
            message.addProperty("tansId", nextId);
            message.addProperty("id", nextId);
            message.addProperty("status", status);
            message.addProperty("type", 1);
            message.addProperty("fromLan", from);
            message.addProperty("toLan", to);
            message.addProperty("code", to);
            message.addProperty("direction", "from");
            message.addProperty("meetingId", meetingId);
            socket.send(message.toString());
        }
    }
}
