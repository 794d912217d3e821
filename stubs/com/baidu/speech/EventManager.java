// Stands in for the Baidu speech SDK's EventManager (not served from Maven Central). There is no
// Baidu engine here: a started recognition ends at once with an "asr.finish" event carrying an
// engine error, so listeners end their session.
package com.baidu.speech;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            for (EventListener listener : listeners) {
                listener.onEvent("asr.finish", "{\"error\":2,\"desc\":\"no speech engine\"}", null, 0, 0);
            }
        }
    }
}
