/*
 * Handles replies to the bulletin POST for WorkBulletinFragment. Each instance copies the
 * fragment's latestRequest when it is built, so onResponse can drop a reply whose request has
 * since been replaced by a newer one. onError builds a join point and goes through proceedOnlyOne.
 * That method shows a network-error toast only while OnlyOneAspect's shared count is zero and
 * raises the count, so later errors skip the toast while it stays above zero.
 */
package com.jalvotra.insurance.fragment.work;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.bean.WorkBulletinResp;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BulletinCallback extends StringCallback {
    /**
     * Built once in the static initializer; onError needs it to be non-null.
     */
    private static JoinPoint.StaticPart onErrorJoinPoint = null;
    final WorkBulletinFragment fragment;
    final int request;

    static {
        initAspectFactory();
    }

    BulletinCallback(WorkBulletinFragment fragment) {
        super();
        this.fragment = fragment;
        // A snapshot taken when the request is sent, compared with the live value on reply.
        this.request = fragment.latestRequest;
    }

    private static final Object proceedOnlyOne(BulletinCallback object, Call call, Exception e, int id, JoinPoint joinPoint, OnlyOneAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        DebugLog.debug("onlyone");
        try {
            // only the first error is handled while the aspect's counter is zero
            if (OnlyOneAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() == 0L) {
                // The count is raised before handleError runs, so it stays raised even if the
                // toast throws.
                OnlyOneAspect.ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count(OnlyOneAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() + 1L);
                handleError(object, call, e, id, proceedingJoinPoint);
                return null;
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
        return null;
    }

    private static final void handleError(BulletinCallback object, Call call, Exception e, int id, JoinPoint joinPoint) {
        DebugLog.error(e.getMessage());
        // The message text comes from the fragment's resources field.
        ToastUtils.makeText(object.fragment.resources.getString(R.string.error_network_exception)).show();
    }

    private static void initAspectFactory() {
        Factory factory = new Factory("WorkBulletinFragment.java", BulletinCallback.class);
        onErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.jalvotra.insurance.fragment.work.BulletinCallback", "okhttp3.Call:java.lang.Exception:int", "call:e:id", "", "void"), 205);
    }

    @Override
    @OnlyOne
    public void onError(Call call, Exception e, int id) {
        // id is boxed via Conversions.intObject so that it fits the join point's Object[] of
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(onErrorJoinPoint, this, this, new Object[]{call, e, Conversions.intObject(id)});
        proceedOnlyOne(this, call, e, id, joinPoint, OnlyOneAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onResponse(String response, int id) {
        // A reply to an earlier tab's request is dropped once a newer request is out.
        if (request != fragment.latestRequest) {
            return;
        }
        try {
            WorkBulletinResp resp = new Gson().fromJson(response, WorkBulletinResp.class);
            // Code 000000 passes the data to applyBulletin, and code 999999 shows the message
            // through showOnlyOne. Any other code shows it as a plain toast.
            if ("000000".equals(resp.getResponseNum())) {
                WorkBulletinFragment.applyBulletin(this.fragment, resp.getData());
            } else if ("999999".equals(resp.getResponseNum())) {
                this.fragment.showOnlyOne(resp.getResponseMsg());
            } else {
                ToastUtils.makeText(resp.getResponseMsg()).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
