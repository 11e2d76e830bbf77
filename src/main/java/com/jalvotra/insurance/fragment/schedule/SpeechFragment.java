/*
 * Runs a press-and-hold speech control: touching the image starts the recognizer with a volume
 * option, and lifting the finger stops it. The recognizer reports to this fragment through
 * RecogCallback, and several of those callbacks post numbered status messages to handler.
 * handleStatus then turns each code into a tip text on the handler's looper and, for partial
 * results, passes the text on to SpeechCallback. recognizer is created in onCreateView and
 * released in onDestroyView, while handler is created in initViews.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.recog.RecogResult;
import com.jalvotra.insurance.recog.SpeechRecognizer;
import com.jalvotra.insurance.recog.callback.RecogCallback;
import com.jalvotra.insurance.util.DebugLog;

import java.util.HashMap;
import java.util.Map;

public class SpeechFragment extends BaseFragment implements RecogCallback{

    @BindView(R.id.speech_iv)
    ImageView mSpeechIv;
    @BindView(R.id.speech_tip_tv)
    TextView mSpeechTipTv;

    /**
     * Receives hidden-icon clicks and partial result text; while it is null, both are dropped.
     */
    private SpeechCallback callback;
    private Handler handler;
    /**
     * onReady sets this to 0 and onEnd sets it to the wall-clock time in milliseconds.
     */
    private long startTime;


    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speech;
    }

    @SuppressWarnings("HandlerLeak")
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // A Handler built with no Looper argument binds to the looper of the thread that runs
        // initViews, so handleStatus and its view updates run there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                handleStatus(message.what, message.obj);
            }
        };
        mSpeechIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and UP act; every other action, MOVE included, leaves the recognizer
                // as it is.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("accept-audio-volume", true);
                    recognizer.startRecognition(params);
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    recognizer.stop();
                }
                // Returning true claims the gesture; if DOWN were not consumed, the later
                // ACTION_UP would never reach this listener and recognition would not stop.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 语音识别的相关操作
     */
    SpeechRecognizer recognizer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The touch listener and onDestroyView both use this instance.
        recognizer = new SpeechRecognizer(activity, this);
        HashMap<String, Object> params = new HashMap<>();
        // Keywords are loaded with an empty parameter map.
        recognizer.loadKeywords(params);
        return view;
    }

    @OnClick(R.id.hidden_iv)
    public void onClick(View view) {
        if(callback != null){
            callback.onHiddenClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release comes after the base class has torn down the view.
        recognizer.release2();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The recognizer callbacks below post to handler without a null check, so they expect to
        // run after initViews. Only pending status messages are dropped here.
        if (handler != null) {
            // Passing a null token clears every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onReady() {
        startTime = 0;
        // Status 1 makes handleStatus show the ready tip.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onBegin() {
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onEnd() {
        handler.sendEmptyMessage(3);
        // The timestamp is taken after status 3 is posted.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onUnloaded() {

    }

    @Override
    public void onVolume(int volume, int rawdata) {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onFinalResult(RecogResult recogResult) {
        DebugLog.debug("xxxx"+new Gson().toJson(recogResult));
    }

    @Override
    public void onFinalResultWithRange(int bed, int end, String text, RecogResult recogResult) {
        DebugLog.debug(text);
        // Posts status 5, which handleStatus shows as its fifth tip.
        handler.sendEmptyMessage(5);
    }

    @Override
    public void onNluResult(String[] nluResuslt, RecogResult recogResult) {
        DebugLog.debug("3333"+new Gson().toJson(nluResuslt));
    }

    @Override
    public void onPartialResult(String[] text, RecogResult recogResult) {
        // An empty text array throws ArrayIndexOutOfBoundsException here, before any message is
        // posted.
        DebugLog.debug("xxxxxx"+text[0]);
        // obtainMessage takes a pooled Message already targeted at this handler; status 4 carries
        // the first partial text in obj.
        Message msg = handler.obtainMessage();
        msg.what = 4;
        msg.obj = text[0];
        handler.sendMessage(msg);
    }

    @Override
    public void onLongSpeechFinish() {

    }

    @Override
    public void onPartialText(String text) {

    }

    /**
     * Maps codes to tips: 1 ready, 2 begin, 3 end, 4 partial result, 5 final result. Any other
     * code is ignored.
     */
    private void handleStatus(int status, Object obj){
        switch (status){
            case 1:
                mSpeechTipTv.setText("可以说话了");
                break;
            case 2:
                mSpeechTipTv.setText("正在识别");
                break;
            case 3:
                mSpeechTipTv.setText("识别结束");
                break;
            case 4:
                mSpeechTipTv.setText("识别到结果");
                // Catching here keeps a failing callback, or an obj that is not a String, from
                // breaking the handler's dispatch.
                try {
                    if(callback != null)
                        callback.onResultText((String)obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                mSpeechTipTv.setText("识别失败");
                break;
            default:
                break;
        }
    }


    @Override
    public void onAudio(byte[] buffer, int offest, int length) {

    }

    /**
     * The host implements this to react to the hidden icon and to get recognized text as it
     * arrives.
     */
    public interface SpeechCallback {
        void onHiddenClick(View view);

        void onResultText(String text);
    }
}
