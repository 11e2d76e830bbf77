/*
 * Receives the server's reply to the create-schedule request posted by
 * WorkScheduleFragment.createScheduleFromRemind. It keeps the remind, the tapped view and the
 * Calendar that set the new schedule's time, because all three are needed after the reply arrives.
 * On response code "000000" it starts the fragment's fly-in animation and sends two broadcasts,
 * the first carrying the schedule's date; any other code shows the server's message. Network
 * errors pass through onlyOneAround_aroundBody10, which shows the network-error toast only while
 * OnlyOneAspect's shared count is zero.
 */
package com.jalvotra.insurance.fragment.work;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.TodayRemindBean;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class FollowUpScheduleCallback extends StringCallback {
    private static JoinPoint.StaticPart errorJoinPoint = null;
    final WorkScheduleFragment fragment;
    final TodayRemindBean bean;
    final View view;
    /**
     * This is the next-whole-hour Calendar built by createScheduleFromRemind. Here only its date
     * fields are read.
     */
    final Calendar calendar;

    static {
        initJoinPoints();
    }

    FollowUpScheduleCallback(WorkScheduleFragment fragment, TodayRemindBean bean, View view, Calendar calendar) {
        this.fragment = fragment;
        this.bean = bean;
        this.view = view;
        this.calendar = calendar;
    }

    /**
     * Looks up the toast text through the fragment's resources, so it needs the fragment to still
     * hold them when the error arrives.
     */
    private static final void showNetworkError_aroundBody11(FollowUpScheduleCallback callback, Call call, Exception e, int id, JoinPoint joinPoint) {
        ToastUtils.makeText(callback.fragment.resources.getString(R.string.error_network_exception)).show();
    }

    /**
     * OnlyOneAspect's count is static and shared with TodayRemindCallback and
     * TodayScheduleCallback. After any of them raises it from 0 to 1, later errors show nothing,
     * since nothing in these files lowers it. Anything thrown while showing the toast is printed
     * rather than rethrown, so onError does not throw.
     */
    private static final Object onlyOneAround_aroundBody10(FollowUpScheduleCallback callback, Call call, Exception e, int id, JoinPoint joinPoint, OnlyOneAspect onlyOneAspect, ProceedingJoinPoint proceedingJoinPoint) {
        DebugLog.debug("onlyone");
        try {
            if (OnlyOneAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() == 0) {
                OnlyOneAspect.ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count(OnlyOneAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() + 1);
                showNetworkError_aroundBody11(callback, call, e, id, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkScheduleFragment.java", FollowUpScheduleCallback.class);
        // Registers the onError(Call, Exception, int) signature so that each error can be
        // described by a join point.
        errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.jalvotra.insurance.fragment.work.FollowUpScheduleCallback", "okhttp3.Call:java.lang.Exception:int", "call:e:id", "", "void"), 717);
    }

    @Override
    @OnlyOne
    public void onError(Call call, Exception e, int id) {
        // The int id is boxed through Conversions.intObject because join point arguments are held
        // as Objects.
        JoinPoint joinPointError = Factory.makeJP(errorJoinPoint, this, this, new Object[]{call, e, Conversions.intObject(id)});
        onlyOneAround_aroundBody10(this, call, e, id, joinPointError, OnlyOneAspect.aspectOf(), (ProceedingJoinPoint) joinPointError);
    }

    @Override
    public void onResponse(String response, int id) {
        handleBookResponse(response, id);
    }

    /**
     * Gson turns an empty body into null, and malformed JSON makes it throw. Either case ends in
     * the catch, which prints the stack trace and leaves everything as it was.
     */
    public void handleBookResponse(String response, int id) {
        try {
            Gson jsonUtils = new Gson();
            BaseResponse response1 = jsonUtils.fromJson(response, BaseResponse.class);
            if ("000000".equals(response1.getResponseNum())) {
                // The animation starts before the broadcasts are sent. Its end callback in the
                // fragment removes the remind, reloads schedules and marks the remind done on the
                // server.
                WorkScheduleFragment.animateRemindToSchedule(this.fragment, this.bean, this.view);
                this.fragment.dateTimeFormat.format(this.calendar.getTime()).split("[-]");
                Intent backintent = new Intent("com.jalvotra.schedule");
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from
                // zero, so January's 0 is sent as 1.
                backintent.putExtra("year", this.calendar.get(1));
                backintent.putExtra("month", this.calendar.get(2) + 1);
                backintent.putExtra("day", this.calendar.get(5));
                this.fragment.activity.sendBroadcast(backintent);
                // The second broadcast carries no extras; only its action string is sent.
                this.fragment.activity.sendBroadcast(new Intent("com.jalvotra.client"));
                return;
            }
            // Unlike the other two callbacks, this one has no "999999" branch. Every code other
            // than "000000" shows the server's message as a toast.
            ToastUtils.makeText(response1.getResponseMsg()).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
