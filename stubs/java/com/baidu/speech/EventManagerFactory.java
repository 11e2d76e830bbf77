/*
 * Stand-in for the Baidu speech SDK's EventManagerFactory (com.baidu.speech, Baidu ASR jar), which
 * no registry here serves. Speech recognition is a service with a microphone, so the manager made
 * here is a plain one that hears nothing: "asr.start" answers "asr.ready"; "asr.stop" of a started
 * recognition answers, as the service does when no speech was heard, "asr.finish" with error 3,
 * sub_error 3101 (no speech detected) and then "asr.exit"; "asr.cancel" answers "asr.exit" alone;
 * all on the main thread. No begin, end, partial result, volume or audio events ever come.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new SilentEventManager();
    }

    private static class SilentEventManager implements EventManager {
        private final List<EventListener> listeners = new ArrayList<>();
        private boolean started;

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("asr.start".equals(name)) {
                started = true;
                post("asr.ready", "{}");
            } else if (("asr.stop".equals(name) || "asr.cancel".equals(name)) && started) {
                started = false;
                if ("asr.stop".equals(name)) {
                    post("asr.finish", "{\"error\":3,\"sub_error\":3101,\"desc\":\"No speech detected\"}");
                }
                post("asr.exit", "{}");
            }
        }

        /**
         * Delivers to the listeners registered when the event runs.
         */
        private void post(final String event, final String params) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (EventListener listener : new ArrayList<>(listeners)) {
                        listener.onEvent(event, params, null, 0, 0);
                    }
                }
            });
        }
    }
}
