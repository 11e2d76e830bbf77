/*
 * Wraps a speech SDK EventManager for "asr" recognition. The constructor creates the manager and
 * registers a listener, and start, stop, cancel, keyword loading and release each send a named
 * command with JSON parameters. A static initialized flag allows only one live instance: a second
 * construction throws until release2 clears the flag. The second constructor wraps a RecogCallback
 * in RecogEventAdapter, so SDK events arrive as typed callbacks.
 */
package com.jalvotra.insurance.recog;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.jalvotra.insurance.recog.callback.RecogCallback;
import com.jalvotra.insurance.recog.callback.RecogEventAdapter;

import java.util.Map;

import org.json.JSONObject;

public class SpeechRecognizer {
	/**
	 * Static and volatile so that the single-instance check covers every instance and thread. The
	 * constructor sets it and only release2 clears it.
	 */
	private static volatile boolean initialized = false;
	private EventManager eventManager;
	private EventListener listener;
	/**
	 * Static. It records that keywords were loaded, so release2 knows to send the unload command.
	 */
	private static boolean kwsLoaded = false;
	public SpeechRecognizer(final Context context, final EventListener listener) {
		  if (initialized) {
			throw new RuntimeException("还未调用release()，请勿新建一个新类");
		  }
		  initialized = true;
		  this.listener = listener;
		  eventManager = EventManagerFactory.create(context, "asr");
		  eventManager.registerListener( listener); //  EventListener 中 onEvent方法
	}

	public SpeechRecognizer(final Context context, RecogCallback callback) {
        this(context, new RecogEventAdapter(callback));
	}

	public void stop() {
		if (!initialized) {
			throw new RuntimeException("release() was called");
		}
		eventManager.send("asr.stop", "{}", null, 0, 0);
	}
	/**
	 * 加载离线命令词/关键词，参数为JSON文本。
	 * @param params
	 */
	public void loadKeywords(Map<String, Object> params) {
		String json = new JSONObject(params).toString();
		eventManager.send("asr.kws.load", json, null, 0, 0);
		kwsLoaded = true;
	}

	public void cancel() {
		if (!initialized) {
			throw new RuntimeException("release() was called");
		}
		eventManager.send("asr.cancel", "{}", null, 0, 0);
	}


	/**
	 * 释放
	 */
	public void release2() {
		if (eventManager == null) {
			return;
		}
		// cancel must run before initialized is cleared at the end of this method, because cancel
		// throws once the flag is false.
		this.cancel();
		if (kwsLoaded) {
			eventManager.send("asr.kws.unload", null, null, 0, 0);

			kwsLoaded = false;
		}
		eventManager.unregisterListener(this.listener);
		eventManager = null;
		initialized = false;
	}

	public void startRecognition(final Map<String, Object> params) {
		// The caller's map is changed in place: these four keys overwrite any values it already
		// held before the map is turned into JSON.
		params.put("decoder",2);
		params.put("accept-audio-volume",false);
		params.put("nlu","enable");
		params.put("vad.endpoint-timeout",0);
		String json = new JSONObject(params).toString();
		eventManager.send("asr.start", json, null, 0, 0);

	}
}
