/*
 * Drives a voice input panel that slides up and types recognized speech into an EditText.
 * Recognizer callbacks arrive through RecogCallback and become handler messages, so updateState
 * changes the tip text and inserts text on the handler's looper thread. Pressing the mic icon
 * starts recognition and releasing it stops it. show and attachEditText slide the panel in and
 * shift anchorView by a precomputed overlap; hide slides it out and shifts back. initRecognizer
 * must run before the mic is pressed or stop is called, because both use the recognizer it
 * creates.
 */
package com.jalvotra.insurance.recog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.recog.callback.RecogCallback;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SpeechLayoutManager implements RecogCallback {

    private Context        context;
    private EditText       editText;
    private View           anchorView;
    private View           panelView;
    private ScrollController scroller;
    private SpeechRecognizer recognizer;
    private Handler          handler;
    /**
     * Chooses how insertText applies a result. It starts as APPEND, which adds each result after
     * the existing text, while REPLACE would overwrite the whole field.
     */
    private TextInsertMode   insertMode  = TextInsertMode.APPEND;
    /**
     * Message codes for handler. MSG_READY and MSG_SPEAK_NOW show the same tip, and MSG_RESULT
     * carries its text in msg.obj.
     */
    private final int MSG_READY        = 1;
    private final int MSG_RECOGNIZING  = 2;
    private final int MSG_SPEAK_NOW    = 3;
    private final int MSG_RESULT       = 4;
    private final int MSG_NOT_HEARD    = 5;
    private final int MSG_TOO_SHORT    = 6;
    /**
     * Time of the last onEnd in epoch milliseconds, or 0 after onReady; onFinalResultWithRange
     * measures elapsed time from it.
     */
    private       long lastStartTime   = 0L;
    /**
     * Vertical pixels by which the panel covers the bottom of the EditText. show scrolls by this
     * amount and hide scrolls back by the same amount.
     */
    private       int  overlapOffset = 0;


    @BindView(R.id.speech_iv)
    ImageView mSpeechIv;
    @BindView(R.id.speech_tip_tv)
    TextView  mSpeechTipTv;
    @BindView(R.id.hidden_iv)
    ImageView mHiddenIv;

    public SpeechLayoutManager(Context context, EditText editText, View anchorView, View panelView) {
        this.context = context;
        this.editText = editText;
        this.anchorView = anchorView;
        this.panelView = panelView;
        // The scroller moves anchorView, not the panel itself.
        this.scroller = new ViewScroller(anchorView);
        // initViews runs inside the constructor, so panelView must already contain the bound
        // views, and the EditText must be laid out for computeOverlap to see real positions.
        initViews();
    }

    private void hideSoftInput(View view) {
        // Views without a context are skipped; the window token tells the input method which
        // window's keyboard to close.
        if (view != null && view.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void updateState(int msg, Object obj) {
        switch (msg) {
            case MSG_READY:
            case MSG_SPEAK_NOW:
                mSpeechTipTv.setText("可以说话了");
                break;
            case MSG_RECOGNIZING:
                mSpeechTipTv.setText("正在识别");
                break;
            case MSG_NOT_HEARD:
                mSpeechTipTv.setText("你说什么?");
                // Both failure tips revert to the ready tip after 500 ms through a delayed
                // MSG_READY.
                handler.sendEmptyMessageDelayed(MSG_READY, 500L);
                break;
            case MSG_TOO_SHORT:
                mSpeechTipTv.setText("时间太短");
                handler.sendEmptyMessageDelayed(MSG_READY, 500L);
                break;
            case MSG_RESULT:
                mSpeechTipTv.setText("识别到结果");
                // Insert errors are printed and swallowed, so a bad result does not break message
                // handling.
                try {
                    insertText((String) obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Switches which EditText receives results. The panel only animates in when it is hidden, so
     * calling this while it is visible just retargets, with no scrolling or focus change.
     */
    public void attachEditText(EditText editText) {
        this.editText = editText;
        if (panelView.getVisibility() == View.GONE || panelView.getVisibility() == View.INVISIBLE) {
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Reads the field at animation end, so the most recently attached EditText
                    // gets focus, has its cursor moved to the end and has its soft keyboard
                    // closed.
                    scroller.scrollUp(overlapOffset);
                    SpeechLayoutManager.this.editText.requestFocus();
                    SpeechLayoutManager.this.editText.setSelection(SpeechLayoutManager.this.editText.length());
                    hideSoftInput(SpeechLayoutManager.this.editText);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The panel is made visible before the animation starts so the slide-in is drawn.
            panelView.setVisibility(View.VISIBLE);
            panelView.startAnimation(animation);
        }
    }

    public void stop() {
        recognizer.release2();
    }

    public void show() {
        // Only acts on a hidden panel, so repeated calls do not stack scroll offsets.
        if (panelView.getVisibility() == View.GONE || panelView.getVisibility() == View.INVISIBLE) {
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    scroller.scrollUp(overlapOffset);
                    editText.requestFocus();
                    editText.setSelection(editText.length());
                    hideSoftInput(editText);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            panelView.setVisibility(View.VISIBLE);
            panelView.startAnimation(animation);
        }
    }

    public void hide() {
        // Only acts on a visible panel, so each scrollDown pairs with the scrollUp done when it
        // was shown.
        if (panelView.getVisibility() != View.GONE && panelView.getVisibility() != View.INVISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility becomes GONE only at animation end so the slide-out stays
                    // visible. Unlike show, this leaves the soft keyboard alone.
                    panelView.setVisibility(View.GONE);
                    scroller.scrollDown(overlapOffset);
                    editText.requestFocus();
                    editText.setSelection(editText.length());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            panelView.startAnimation(animation);
        }
    }

    public enum TextInsertMode {
        REPLACE,
        APPEND
    }

    private void initViews() {
        // A Handler built without a looper argument binds to the constructing thread's looper, so
        // the constructor must run on a thread that has one, such as the main thread. Callbacks
        // from any thread then reach updateState there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                updateState(msg.what, msg.obj);
            }
        };

        // Binding must come before the listener setup below, which uses mHiddenIv and mSpeechIv.
        ButterKnife.bind(this, panelView);

        panelView.setVisibility(View.GONE);
        // Computed once here rather than each time the panel is shown, so later layout changes are
        // not reflected.
        overlapOffset = computeOverlap();
        mHiddenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        mSpeechIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press starts recognition with audio volume reporting requested, and a release
                // stops it. Every touch event is consumed by returning true, so the icon receives
                // the whole gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("accept-audio-volume", true);
                    recognizer.startRecognition(params);
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    recognizer.stop();
                }
                return true;
            }
        });
    }

    private void insertText(String str) {
        // Empty results insert nothing.
        if (!StringUtils.isEmpty(str)) {
            switch (insertMode) {
                case APPEND:
                    editText.append(str);
                    break;
                case REPLACE:
                    editText.setText(str);
                    break;
            }
        }
    }

    /**
     * Returns how far the EditText bottom extends below the panel top, in screen pixels, or 0 when
     * it does not. For example, an EditText top of 800 with height 100 gives a bottom of 900; a
     * panel top of 850 then gives 50, and a panel top of 950 gives 0.
     */
    private int computeOverlap() {
        int[] edtLoc = new int[2];
        int[] ancLoc = new int[2];
        editText.getLocationOnScreen(edtLoc);
        panelView.getLocationOnScreen(ancLoc);
        int y1 = edtLoc[1] + editText.getHeight();
        int y2 = ancLoc[1];
        return y2 < y1 ? (y1 - y2) : 0;
    }

    /**
     * Creates the recognizer with this manager as its callback, then loads keywords with an empty
     * parameter map.
     */
    public void initRecognizer() {
        this.recognizer = new SpeechRecognizer(context, this);

        HashMap<String, Object> params = new HashMap<>();
        recognizer.loadKeywords(params);
    }


    @Override
    public void onLoaded() {

    }

    @Override
    public void onUnloaded() {

    }

    @Override
    public void onReady() {
        // Resetting to 0 means a final range result that arrives before the next onEnd measures
        // the full epoch time, and so counts as not heard.
        lastStartTime = 0L;
        handler.sendEmptyMessage(MSG_READY);
    }

    @Override
    public void onBegin() {
        handler.sendEmptyMessage(MSG_RECOGNIZING);
    }

    @Override
    public void onLongSpeechFinish() {

    }

    @Override
    public void onEnd() {
        handler.sendEmptyMessage(MSG_SPEAK_NOW);
        // Records when speech ended, for the too-short check.
        lastStartTime = System.currentTimeMillis();
    }

    @Override
    public void onExit() {

    }

    @Override
    public void onPartialText(String result) {

    }

    @Override
    public void onPartialResult(String[] results, RecogResult recogResult) {
        // Only the first candidate is used; the full stop 。 is appended before insertion, so
        // successive results stay separated.
        DebugLog.debug("xxxxxx" + results[0]);
        String str = results[0];
        if (!StringUtils.isEmpty(str)) {
            str += "。";
            Message msg = handler.obtainMessage();
            msg.what = MSG_RESULT;
            msg.obj = str;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onNluResult(String[] results, RecogResult recogResult) {
        // NLU results here and final results below are only logged.
        DebugLog.debug("3333" + new Gson().toJson(results));
    }

    @Override
    public void onFinalResult(RecogResult recogResult) {
        DebugLog.debug("xxxx" + new Gson().toJson(recogResult));
    }

    @Override
    public void onFinalResultWithRange(int begin, int end, String str, RecogResult recogResult) {
        DebugLog.debug(str);
        // Worked example: onEnd at t=10000 ms and this call at 11500 ms gives 1500 < 2000, so the
        // too-short tip shows; at 12500 ms the gap is 2500, so the not-heard tip shows.
        if ((System.currentTimeMillis() - lastStartTime) < 2000L) {
            handler.sendEmptyMessage(MSG_TOO_SHORT);
        } else {
            handler.sendEmptyMessage(MSG_NOT_HEARD);
        }
    }

    @Override
    public void onAudio(byte[] data, int begin, int length) {

    }

    @Override
    public void onVolume(int step, int db) {

    }

    /**
     * Abstracts how the anchor is shifted while the panel is shown.
     */
    public interface ScrollController {
        void scrollUp(int offset);
        void scrollDown(int offset);
    }

    /**
     * scrollUp moves by -offset and scrollDown by +offset, so one exactly undoes the other.
     */
    private class ViewScroller implements ScrollController {

        private View view;

        public ViewScroller(View view) {
            this.view = view;
        }

        @Override
        public void scrollUp(int offset) {
            view.scrollBy(0, -offset);
        }

        @Override
        public void scrollDown(int offset) {
            view.scrollBy(0, offset);
        }
    }
}
