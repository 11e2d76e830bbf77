/*
 * Handles the reply to WorkScheduleFragment.loadReminds. On response code "000000" it replaces the
 * fragment's remindList with the returned items and calls removeFollowedReminds, which filters the
 * list and redraws it. Code "999999" goes to the fragment's showOnlyOne, and any other code shows
 * the server's message as a toast. Network errors show the network-error toast only while
 * OnlyOneAspect's shared count is zero.
 */
package com.jalvotra.insurance.fragment.work;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.bean.TodayRemindResp;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class TodayRemindCallback extends StringCallback {
    private static JoinPoint.StaticPart errorJoinPoint = null;
    final WorkScheduleFragment fragment;

    static {
        initJoinPoints();
    }

    TodayRemindCallback(WorkScheduleFragment fragment) {
        this.fragment = fragment;
    }

    private static final void showNetworkError_aroundBody11(TodayRemindCallback callback, Call call, Exception e, int id, JoinPoint joinPoint) {
        // Logs the exception's message before showing the toast.
        DebugLog.debug(e.getMessage());
        ToastUtils.makeText(callback.fragment.resources.getString(R.string.error_network_exception)).show();
    }

    /**
     * OnlyOneAspect's count is shared with the other OnlyOne-guarded callbacks. Only the first
     * error, while the count is 0, shows the toast; the count then stays at 1 unless something
     * outside these files resets it. Throwables are printed, not rethrown.
     */
    private static final Object onlyOneAround_aroundBody10(TodayRemindCallback callback, Call call, Exception e, int id, JoinPoint joinPoint, OnlyOneAspect onlyOneAspect, ProceedingJoinPoint proceedingJoinPoint) {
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
        Factory factory = new Factory("WorkScheduleFragment.java", TodayRemindCallback.class);
        // Registers onError's signature for building each error's join point.
        errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.jalvotra.insurance.fragment.work.TodayRemindCallback", "okhttp3.Call:java.lang.Exception:int", "call:e:id", "", "void"), 413);
    }

    @Override
    @OnlyOne
    public void onError(Call call, Exception e, int id) {
        // The id is boxed so it fits in the join point's Object argument array.
        JoinPoint joinPointError = Factory.makeJP(errorJoinPoint, this, this, new Object[]{call, e, Conversions.intObject(id)});
        onlyOneAround_aroundBody10(this, call, e, id, joinPointError, OnlyOneAspect.aspectOf(), (ProceedingJoinPoint) joinPointError);
    }

    @Override
    public void onResponse(String response, int id) {
        handleRemindResponse(response, id);
    }

    public void handleRemindResponse(String response, int id) {
        try {
            // Uses the fragment's shared Gson. If the body parses to null or fails to parse, the
            // catch prints the error and remindList keeps its old contents.
            TodayRemindResp response1 = this.fragment.jsonUtils.fromJson(response, TodayRemindResp.class);
            if ("000000".equals(response1.getResponseNum())) {
                // The list is cleared before anything is added, so a success with null data
                // empties the section instead of keeping stale reminds. For example, 3 old reminds
                // plus null data leaves 0 rows and shows the empty placeholder.
                this.fragment.remindList.clear();
                if (response1.getData() != null) {
                    this.fragment.remindList.addAll(response1.getData());
                }
                // Filtering and redrawing both happen in removeFollowedReminds, so rows are
                // rebuilt only once the list is final.
                this.fragment.removeFollowedReminds();
            } else if ("999999".equals(response1.getResponseNum())) {
                this.fragment.showOnlyOne(response1.getResponseMsg());
            } else {
                ToastUtils.makeText(response1.getResponseMsg()).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
