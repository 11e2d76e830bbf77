/*
 * Handles a tap on a remind row's follow-up text and asks WorkScheduleFragment to create a
 * schedule from that remind. onClick builds an AspectJ join point and passes a closure to
 * CheckNetworkAspect's before advice. onClickBody_aroundBody1 runs the fast-click guard, and only
 * an accepted tap reaches createFromRemindClick_aroundBody3. The guard shares FastClickAspect's
 * static lastTime with FinishIconClickListener, so taps on either listener within 200 ms of the
 * last accepted tap are dropped.
 */
package com.jalvotra.insurance.fragment.work;

import android.view.View;

import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.aspect.CheckNetworkAspect;
import com.jalvotra.insurance.aspect.FastClick;
import com.jalvotra.insurance.aspect.FastClickAspect;
import com.jalvotra.insurance.bean.TodayRemindBean;
import com.jalvotra.insurance.util.DebugLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowUpClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final WorkScheduleFragment fragment;

    static {
        initJoinPoints();
    }

    FollowUpClickListener(WorkScheduleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes the join point on as a ProceedingJoinPoint, so the caller must supply one or the cast
     * fails.
     */
    static final void onClickBody_aroundBody1(FollowUpClickListener listener, View view, JoinPoint joinPoint) {
        fastClickAround_aroundBody2(listener, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void createFromRemindClick_aroundBody3(FollowUpClickListener listener, View view, JoinPoint joinPoint) {
        // The tag is set by WorkScheduleFragment.bindRemindItem on the follow-up text view. A
        // missing tag means nothing happens.
        TodayRemindBean bean = (TodayRemindBean) view.getTag();
        if (bean != null) {
            // The tapped view is passed along because, once the server accepts the new schedule,
            // it becomes the start point of the icon's flight animation.
            listener.fragment.createScheduleFromRemind(bean, view);
        }
    }

    private static final Object fastClickAround_aroundBody2(FollowUpClickListener listener, View view, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        DebugLog.debug("fastclick");
        try {
            // This is the same 200 ms window as in FinishIconClickListener. A dropped tap does not
            // move lastTime, so rapid taps cannot keep pushing the window forward.
            if (System.currentTimeMillis() - FastClickAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_FastClickAspect$com_jalvotra_insurance_aspect_FastClickAspect$lastTime() > 200) {
                FastClickAspect.ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_FastClickAspect$com_jalvotra_insurance_aspect_FastClickAspect$lastTime(System.currentTimeMillis());
                createFromRemindClick_aroundBody3(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            throw th;
        }
        return null;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkScheduleFragment.java", FollowUpClickListener.class);
        // Registers onClick's signature, a public method taking one View and returning void.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.jalvotra.insurance.fragment.work.FollowUpClickListener", "android.view.View", "view", "", "void"), 287);
    }

    @Override
    @FastClick
    @CheckNetwork
    public void onClick(View v) {
        // A new join point is built on every tap, carrying the tapped view as its only argument.
        JoinPoint joinPointWeavebefore = Factory.makeJP(clickJoinPoint, this, this, v);
        try {
            CheckNetworkAspect.aspectOf().before(new FollowUpClickClosure(new Object[]{this, v, joinPointWeavebefore}).linkClosureAndJoinPoint(69648));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable th) {
            // not reached: the advice passes on only what the click body throws, all unchecked
            throw new RuntimeException(th);
        }
    }
}
