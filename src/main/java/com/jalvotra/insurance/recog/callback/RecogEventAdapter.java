/*
 * Turns raw recognizer events, each a name plus JSON params and optional bytes, into RecogCallback
 * calls. onEvent logs every event and then matches the name against a fixed set. Lifecycle names
 * map straight to no-argument callbacks. Partial and finish events are parsed with
 * RecogResult.parse and routed by the result's type or range, and volume events are parsed here.
 * Names outside the set are logged and otherwise ignored.
 */
package com.jalvotra.insurance.recog.callback;

import android.util.Log;

import com.baidu.speech.EventListener;
import com.jalvotra.insurance.recog.RecogResult;

import org.json.JSONException;
import org.json.JSONObject;

public class RecogEventAdapter implements EventListener {
    private RecogCallback callback;
    public RecogEventAdapter(RecogCallback callback) {
            this.callback = callback;

    }

    /**
     * Holds the parsed volume fields. A field left at -1 means its key was missing or the JSON was
     * invalid, so callers get -1 instead of an exception.
     */
    private class VolumeResult{
        private String json;
        private int volumePercent = -1;
        private int volume = -1;
    }
    private VolumeResult parseVolume(String json){
        VolumeResult result = new VolumeResult();
        result.json = json;
        try {
            JSONObject object = new JSONObject(json);

            // getInt throws JSONException when a key is missing. If this line fails, volume also
            // stays -1 because the next line never runs.
            result.volumePercent = object.getInt("volume-percent");
            result.volume = object.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        Log.i("RecogEventAdapter", "name:" + name + "; params:" + params);
        if (name.equals("asr.loaded")) {

            this.callback.onLoaded();

        } else if (name.equals("asr.unloaded")) {
            this.callback.onUnloaded();
        } else if (name.equals("asr.ready")) {

            this.callback.onReady();

        } else if (name.equals("asr.begin")) {

            this.callback.onBegin();

        } else if (name.equals("asr.end")) {

            this.callback.onEnd();

        } else if (name.equals("asr.partial")) {

            RecogResult recogResult = RecogResult.parse(params);
            String[] results = recogResult.getResults();
            // The checks run in order, so a result that matches more than one type goes only to
            // the first matching callback. For partial text, the text comes from the data bytes,
            // decoded with the platform default charset, not from the parsed result.
            if (recogResult.isPartialResult()) {

                this.callback.onPartialResult(results,recogResult);

            } else if (recogResult.isNluResult()) {
                this.callback.onNluResult(results,recogResult);

            } else if (recogResult.isPartialText()) {

              this.callback.onPartialText(new String(data, offset, length));
            }

        } else if (name.equals("asr.finish")) {

            RecogResult recogResult = RecogResult.parse(params);
            // When the result has a range, the callback gets the begin, end and text taken from
            // it. Otherwise the whole result goes to onFinalResult.
            if (recogResult.hasRange()) {
                 int left = recogResult.getRangeBegin();
                int right = recogResult.getRangeEnd();
                String result = recogResult.getRangeText();
                this.callback.onFinalResultWithRange(left,right,result,recogResult);

            } else {

                this.callback.onFinalResult(recogResult);
            }

        } else if (name.equals("asr.long-speech.finish")) {
            this.callback.onLongSpeechFinish();

        } else if (name.equals("asr.exit")) {
            this.callback.onExit();

        } else if (name.equals("asr.volume")) {
            VolumeResult volumeResult = parseVolume(params);


            this.callback.onVolume(volumeResult.volumePercent,volumeResult.volume);

        } else if (name.equals("asr.audio")) {
            int dataLength = data.length;
            // The buffer is passed on unchanged. Receivers should read only the bytes from offset
            // up to offset plus length.
            this.callback.onAudio(data,offset,length);

        }
    }
}
