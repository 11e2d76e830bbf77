package com.jalvotra.insurance.recog;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.recog.callback.RecogEventAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Speech input as the visit screens set it up (the heart notes' layout: a field, the content
 * above the panel, the panel). The Baidu stand-in hears nothing, so the test hands the app's own
 * event adapter what a recogniser would send.
 */
public class SpeechLayoutManagerTest extends AppTestCase {

    @Test
    public void panelRecogniserAndRecognisedTextIntoTheField() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.setContentView(R.layout.fragment_heart);
        EditText field = activity.findViewById(R.id.heart_edit);
        View panel = activity.findViewById(R.id.speech_fl);
        TextView tip = panel.findViewById(R.id.speech_tip_tv);
        SpeechLayoutManager manager = new SpeechLayoutManager(activity, field, activity.findViewById(R.id.content_ll), panel);
        manager.initRecognizer();
        try {
            // the panel opens and closes
            manager.show();
            pass(500);
            assertEquals(View.VISIBLE, panel.getVisibility());
            click(panel.findViewById(R.id.hidden_iv));
            pass(500);
            assertEquals(View.GONE, panel.getVisibility());
            manager.show();
            pass(500);

            // holding the mic starts the recogniser, letting go stops it: nothing was heard
            List<String> heard = listen(manager);
            touch(panel.findViewById(R.id.speech_iv), MotionEvent.ACTION_DOWN);
            assertEquals("可以说话了", tip.getText().toString());
            touch(panel.findViewById(R.id.speech_iv), MotionEvent.ACTION_UP);
            assertEquals("[asr.ready, asr.finish, asr.exit]", heard.toString());
            assertEquals("你说什么?", tip.getText().toString());

            // a sentence goes into the field; text still changing does not
            field.setText("客户");
            RecogEventAdapter adapter = new RecogEventAdapter(manager);
            adapter.onEvent("asr.begin", "{}", null, 0, 0);
            pass(100);
            assertEquals("正在识别", tip.getText().toString());
            adapter.onEvent("asr.partial", "{\"results_recognition\":[\"明天\"],\"result_type\":\"partial_result\"}", null, 0, 0);
            adapter.onEvent("asr.partial", "{\"results_recognition\":[\"明天再谈\"],\"result_type\":\"final_result\"}", null, 0, 0);
            pass(100);
            assertEquals("识别到结果", tip.getText().toString());
            assertEquals("客户明天再谈。", field.getText().toString());

            // a finish with an error soon after the end: too short
            adapter.onEvent("asr.end", "{}", null, 0, 0);
            adapter.onEvent("asr.finish", "{\"error\":7,\"sub_error\":7001,\"desc\":\"No recognition result match\"}", null, 0, 0);
            pass(100);
            assertEquals("时间太短", tip.getText().toString());
        } finally {
            // the recogniser allows one live instance per process
            manager.stop();
        }
    }

    /** Registers a listener on the recogniser's event manager that records what it answers. */
    private static List<String> listen(SpeechLayoutManager manager) throws Exception {
        Field recognizer = SpeechLayoutManager.class.getDeclaredField("recognizer");
        recognizer.setAccessible(true);
        Field events = SpeechRecognizer.class.getDeclaredField("eventManager");
        events.setAccessible(true);
        final List<String> heard = new ArrayList<>();
        ((EventManager) events.get(recognizer.get(manager))).registerListener(new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                heard.add(name);
            }
        });
        return heard;
    }

    private static void touch(View view, int action) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        pass(100);
    }
}
