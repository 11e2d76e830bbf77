/*
 * Declares the typed callbacks that RecogEventAdapter calls, one per recognizer event name, so
 * callers get parsed results, volume levels, lifecycle points and raw audio instead of raw event
 * strings.
 */
package com.jalvotra.insurance.recog.callback;

import com.jalvotra.insurance.recog.RecogResult;

public interface RecogCallback {
    void onPartialResult(String[] results, RecogResult resultObj);
    void onFinalResult(RecogResult recogResult);
    void onFinalResultWithRange(int left, int right, String result, RecogResult recogResult);
    void onNluResult(String[] results, RecogResult resultObj);
    void onPartialText(String result);
    void onVolume(int volumePercent,int volume);

    void onBegin();

    void onEnd();

    void onLoaded();

    void onUnloaded();

    void onReady();

    void onLongSpeechFinish();

    void onExit();

    void onAudio(byte[] data, int offset, int length);
}
