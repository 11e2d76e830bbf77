package com.jalvotra.insurance.recog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params JSON of the engine's "asr.partial" and "asr.finish" events. Of an "asr.partial":
 * a final_result piece is a finished sentence (isPartialResult, appended to the text box), a
 * partial_result piece is text still changing (isNluResult, only logged), and an nlu_result
 * carries its text in the event's data (isPartialText). Of an "asr.finish": a non-zero error
 * makes hasRange true, with error, sub_error and desc as begin, end and text.
 */
public class RecogResult {
    private String[] results;
    private String resultType;
    private int error;
    private int subError;
    private String desc;

    /**
     * Fields the JSON lacks, or all of them when it cannot be read, keep their defaults.
     */
    public static RecogResult parse(String json) {
        RecogResult result = new RecogResult();
        try {
            JSONObject object = new JSONObject(json);
            result.resultType = object.optString("result_type");
            result.error = object.optInt("error");
            result.subError = object.optInt("sub_error");
            result.desc = object.optString("desc");
            JSONArray array = object.optJSONArray("results_recognition");
            if (array != null) {
                result.results = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    result.results[i] = array.getString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String[] getResults() {
        return results;
    }

    public boolean isPartialResult() {
        return "final_result".equals(resultType);
    }

    public boolean isNluResult() {
        return "partial_result".equals(resultType);
    }

    public boolean isPartialText() {
        return "nlu_result".equals(resultType);
    }

    public boolean hasRange() {
        return error != 0;
    }

    public int getRangeBegin() {
        return error;
    }

    public int getRangeEnd() {
        return subError;
    }

    public String getRangeText() {
        return desc;
    }
}
