/*
 * Handles the reply to a request for every client, and uses it only to refresh the cached file of
 * client names; it never touches the list on screen. onResponse parses the JSON into
 * AllClientBean. On a "000000" response number it passes the data to
 * ClientStatusSelectFragment.cacheClientNames on the owning fragment. onError goes through an
 * OnlyOneAspect join point, so the error is logged and toasted only while that aspect's shared
 * count is zero. The static initialiser sets errorPointcut, which every onError call uses.
 */
package com.jalvotra.insurance.fragment.client;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.bean.AllClientBean;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 加载全部客户-只用于更新本地联系人缓存
 */

class ClientNamesCallback extends StringCallback {
    /**
     * Owning fragment; its resources give the toast text and it receives the parsed client list
     * for caching.
     */
    final ClientStatusSelectFragment outer;

    ClientNamesCallback(ClientStatusSelectFragment outer) {
        this.outer = outer;
    }

    @Override
    @OnlyOne
    public void onError(Call call, Exception e, int id) {
        // Boxes id and packs the three arguments into a join point built on errorPointcut, which
        // the static block has already set.
        JoinPoint makeJP = Factory.makeJP(errorPointcut, this, this, new Object[]{call, e, Conversions.intObject(id)});
        onErrorAspectBody(this, call, e, id, makeJP, OnlyOneAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Runs handleError only when OnlyOneAspect's count is 0. Any Throwable from the handler is
     * printed rather than thrown, and the result is always null.
     */
    private static final Object onErrorAspectBody(ClientNamesCallback callback, Call call, Exception e, int id, JoinPoint joinPoint, OnlyOneAspect onlyOneAspect, ProceedingJoinPoint proceedingJoinPoint) {
        DebugLog.debug("onlyone");
        try {
            if (OnlyOneAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() == 0) {
                // The count is raised before handleError runs, so the gate closes even if the
                // handler throws. Later errors stay silent while the count stays above zero.
                OnlyOneAspect.ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count(OnlyOneAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() + 1);
                handleError(callback, call, e, id, proceedingJoinPoint);
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        return null;
    }

    /**
     * Static description of onError's execution; it stays null until initPointcuts runs in the
     * static block.
     */
    private static JoinPoint.StaticPart errorPointcut = null;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("ClientStatusSelectFragment.java", ClientNamesCallback.class);
        errorPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.jalvotra.insurance.fragment.client.ClientNamesCallback", "okhttp3.Call:java.lang.Exception:int", "call:e:id", "", "void"), 430);
    }

    private static final void handleError(ClientNamesCallback callback, Call call, Exception e, int id, JoinPoint joinPoint) {
        DebugLog.error(e.getMessage());
        // Reaches the fragment's resources through outer to load the network-error text for the
        // toast.
        ToastUtils.makeText(callback.outer.resources.getString(R.string.error_network_exception)).show();
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            // Malformed JSON, a null bean or a null response number all throw and land in the
            // catch. In each case the name cache is left untouched.
            AllClientBean bean = new Gson()
                    .fromJson(response, AllClientBean.class);
            if (bean.getResponseNum().equals("000000")) {

                List<AllClientBean.DataBean> data = bean.getData();
                DebugLog.debug("update client");
                // If data is null, saveClientNames fails inside its own try and only prints the
                // stack trace, so no file is written.
                ClientStatusSelectFragment.cacheClientNames(outer, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
