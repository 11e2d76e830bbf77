/*
 * Handles the reply to WorkScheduleFragment.loadSchedules. On response code "000000" it refills
 * the fragment's raw scheduleDataList, asks filterUnfinishedSchedules to rebuild the displayed
 * scheduleList and redraw it, and then calls the fragment's initJoinPoints to reset the local
 * reminder alarms. Code "999999" goes to showOnlyOne, and any other code shows the server's
 * message. Network errors use the same OnlyOneAspect count guard as the other two callbacks, so
 * together they show at most one network-error toast.
 */
package com.jalvotra.insurance.fragment.work;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.bean.ScheduleBean;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class TodayScheduleCallback extends StringCallback {
    private static JoinPoint.StaticPart errorJoinPoint = null;
    final WorkScheduleFragment fragment;

    static {
        initJoinPoints();
    }

    TodayScheduleCallback(WorkScheduleFragment fragment) {
        this.fragment = fragment;
    }

    private static final void showNetworkError_aroundBody11(TodayScheduleCallback callback, Call call, Exception e, int id, JoinPoint joinPoint) {
        // Logs the exception's message, then shows the network-error text from the fragment's
        // resources.
        DebugLog.debug(e.getMessage());
        ToastUtils.makeText(callback.fragment.resources.getString(R.string.error_network_exception)).show();
    }

    /**
     * The toast shows only while the shared static count is 0. Raising the count to 1 here also
     * silences later errors from TodayRemindCallback and FollowUpScheduleCallback.
     */
    private static final Object onlyOneAround_aroundBody10(TodayScheduleCallback callback, Call call, Exception e, int id, JoinPoint joinPoint, OnlyOneAspect onlyOneAspect, ProceedingJoinPoint proceedingJoinPoint) {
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
        Factory factory = new Factory("WorkScheduleFragment.java", TodayScheduleCallback.class);
        // Registers the onError(Call, Exception, int) signature for the error join points.
        errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.jalvotra.insurance.fragment.work.TodayScheduleCallback", "okhttp3.Call:java.lang.Exception:int", "call:e:id", "", "void"), 373);
    }

    @Override
    @OnlyOne
    public void onError(Call call, Exception e, int id) {
        // Builds the join point with the boxed id and runs the count guard around the toast.
        JoinPoint joinPointError = Factory.makeJP(errorJoinPoint, this, this, new Object[]{call, e, Conversions.intObject(id)});
        onlyOneAround_aroundBody10(this, call, e, id, joinPointError, OnlyOneAspect.aspectOf(), (ProceedingJoinPoint) joinPointError);
    }

    @Override
    public void onResponse(String response, int id) {
        handleScheduleResponse(response, id);
    }

    public void handleScheduleResponse(String response, int id) {
        try {
            // A null or unparsable body ends in the catch, which leaves both lists and the alarms
            // as they were.
            ScheduleBean scheduleResponse = this.fragment.jsonUtils.fromJson(response, ScheduleBean.class);
            if ("000000".equals(scheduleResponse.getResponseNum())) {
                // Both lists must be cleared. filterUnfinishedSchedules only appends to
                // scheduleList, so skipping this clear would show every schedule again on each
                // reload.
                this.fragment.scheduleDataList.clear();
                this.fragment.scheduleList.clear();
                if (scheduleResponse.getData() != null) {
                    this.fragment.scheduleDataList.addAll(scheduleResponse.getData());
                }
                // Order matters here: the rows are redrawn from the new data first, and then the
                // alarms are rebuilt. The alarm rebuild reads all of scheduleDataList, including
                // items the filter hid.
                this.fragment.filterUnfinishedSchedules();
                this.fragment.initJoinPoints();
            } else if ("999999".equals(scheduleResponse.getResponseNum())) {
                this.fragment.showOnlyOne(scheduleResponse.getResponseMsg());
            } else {
                ToastUtils.makeText(scheduleResponse.getResponseMsg()).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
