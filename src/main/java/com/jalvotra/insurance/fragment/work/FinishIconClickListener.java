/*
 * Handles a tap on a schedule row's finish icon and opens ScheduleFinishActivity for that row's
 * schedule. onClick builds an AspectJ join point for the call and hands a closure over the
 * listener, the view and that join point to CheckNetworkAspect's before advice.
 * onClickBody_aroundBody1 is the entry for the click body: it runs the 200 ms fast-click guard in
 * fastClickAround_aroundBody2, and only a tap the guard accepts reaches
 * openFinishPage_aroundBody3. The guard reads and writes FastClickAspect's static lastTime, which
 * FollowUpClickListener uses too, so a tap there can cause a tap here to be dropped.
 */
package com.jalvotra.insurance.fragment.work;

import android.content.Intent;
import android.view.View;

import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.aspect.CheckNetworkAspect;
import com.jalvotra.insurance.aspect.FastClick;
import com.jalvotra.insurance.aspect.FastClickAspect;
import com.jalvotra.insurance.bean.ScheduleBean;
import com.jalvotra.insurance.entity.ScheduleEntity;
import com.jalvotra.insurance.fragment.schedule.ScheduleFinishActivity;
import com.jalvotra.insurance.util.DebugLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FinishIconClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution. The static initializer fills it once, before any
     * instance exists, and each onClick call reads it to build that call's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final WorkScheduleFragment fragment;

    static {
        initJoinPoints();
    }

    FinishIconClickListener(WorkScheduleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fetches the FastClickAspect instance and passes the same join point on as a
     * ProceedingJoinPoint, so the join point given here must be one or the cast throws
     * ClassCastException.
     */
    static final void onClickBody_aroundBody1(FinishIconClickListener listener, View view, JoinPoint joinPoint) {
        fastClickAround_aroundBody2(listener, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void openFinishPage_aroundBody3(FinishIconClickListener listener, View view, JoinPoint joinPoint) {
        // The tag is the row's DataBean, set by WorkScheduleFragment.bindScheduleItem. A view with
        // no tag is ignored, and a tag of another type throws ClassCastException.
        ScheduleBean.DataBean bean = (ScheduleBean.DataBean) view.getTag();
        if (bean != null) {
            // The first seven arguments are fixed values; only the remaining twelve are copied
            // from the bean.
            ScheduleEntity entity = new ScheduleEntity(1, -1L, "", "", "", "", "", bean.getId(), bean.getStatus(), bean.getVisitTime(), bean.getVisitTepyName(), bean.getName(), bean.getAddress(), bean.getUnitAddress(), bean.getRemarks(), bean.getVisitDate(), bean.getRemindTime(), bean.getLatitude(), bean.getLongitude());
            // The fragment's activity is the Context, and the entity travels under the "schedule"
            // extra, which ScheduleFinishActivity must read under that same key.
            Intent intent = new Intent(listener.fragment.activity, ScheduleFinishActivity.class);
            intent.putExtra("schedule", entity);
            listener.fragment.startActivity(intent);
        }
    }

    private static final Object fastClickAround_aroundBody2(FinishIconClickListener listener, View view, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        DebugLog.debug("fastclick");
        try {
            // A tap is accepted only when more than 200 ms have passed since the last accepted
            // tap. With lastTime 1000, a tap at 1150 gives 150 and is dropped without touching
            // lastTime; a tap at 1250 gives 250, is accepted, and sets lastTime to 1250.
            if (System.currentTimeMillis() - FastClickAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_FastClickAspect$com_jalvotra_insurance_aspect_FastClickAspect$lastTime() > 200) {
                // The time is stored before the body runs, so a second tap inside the window is
                // dropped even if the body throws.
                FastClickAspect.ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_FastClickAspect$com_jalvotra_insurance_aspect_FastClickAspect$lastTime(System.currentTimeMillis());
                openFinishPage_aroundBody3(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            throw th;
        }
        // The click body returns nothing, so the guard always returns null.
        return null;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkScheduleFragment.java", FinishIconClickListener.class);
        // Registers onClick's signature, a public method taking one View and returning void, with
        // the factory.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.jalvotra.insurance.fragment.work.FinishIconClickListener", "android.view.View", "view", "", "void"), 224);
    }

    @Override
    @FastClick
    @CheckNetwork
    public void onClick(View v) {
        // A fresh join point is built on every tap, with this as both the caller and the target
        // and the tapped view as its only argument.
        JoinPoint joinPointWeavebefore = Factory.makeJP(clickJoinPoint, this, this, v);
        try {
            CheckNetworkAspect.aspectOf().before(new FinishIconClickClosure(new Object[]{this, v, joinPointWeavebefore}).linkClosureAndJoinPoint(69648));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable th) {
            // not reached: the advice passes on only what the click body throws, all unchecked
            throw new RuntimeException(th);
        }
    }
}
