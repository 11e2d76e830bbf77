/*
 * Stand-in for the Baidu speech SDK's EventManagerFactory (com.baidu.speech, Baidu ASR jar), which
 * no registry here serves. Speech recognition is a service with a microphone, so the manager made
 * here is a plain one that hears nothing: "asr.start" answers "asr.ready", and "asr.stop" or
 * "asr.cancel" of a started recognition answers "asr.exit", both on the main thread; no speech,
 * result or audio events ever come.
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
                post("asr.ready");
            } else if (("asr.stop".equals(name) || "asr.cancel".equals(name)) && started) {
                started = false;
                post("asr.exit");
            }
        }

        /**
         * Delivers to the listeners registered when the event runs.
         */
        private void post(final String event) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (EventListener listener : new ArrayList<>(listeners)) {
                        listener.onEvent(event, "{}", null, 0, 0);
                    }
                }
            });
        }
    }
}
