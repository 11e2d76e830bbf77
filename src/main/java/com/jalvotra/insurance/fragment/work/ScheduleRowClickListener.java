/*
 * Routes a tap on a schedule row through three layers before anything opens. onClick hands
 * CheckNetworkAspect a closure over the listener, view and join point. When that closure runs, it
 * enters onClickBody_aroundBody1, then the 200 ms debounce, then openScheduleDetail_aroundBody3.
 * The debounce reads and writes lastTime on FastClickAspect, and the other click listeners in this
 * package share that same field. An accepted tap on one row can therefore swallow a quick tap on a
 * different list.
 */
package com.jalvotra.insurance.fragment.work;

import android.content.Intent;
import android.view.View;

import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.aspect.CheckNetworkAspect;
import com.jalvotra.insurance.aspect.FastClick;
import com.jalvotra.insurance.aspect.FastClickAspect;
import com.jalvotra.insurance.bean.ScheduleBean;
import com.jalvotra.insurance.fragment.HomeFragment;
import com.jalvotra.insurance.fragment.schedule.ScheduleDetailsActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleEndFragment;
import com.jalvotra.insurance.util.DebugLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener on each schedule row. Depending on the bean's status it opens either the details page
 * or the end page.
 */
class ScheduleRowClickListener implements View.OnClickListener {
    /**
     * The static initializer builds this once. Every click then makes its per-call JoinPoint from
     * it, so it must exist before the first onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Supplies the activity for the details page and the parent-fragment chain for the end page.
     */
    final WorkScheduleFragment fragment;

    static {
        initJoinPoints();
    }

    ScheduleRowClickListener(WorkScheduleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The closure calls this entry point. It passes the shared FastClickAspect instance on to the
     * debounce step.
     */
    static final void onClickBody_aroundBody1(ScheduleRowClickListener listener, View view, JoinPoint joinPoint) {
        fastClickAround_aroundBody2(listener, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Status 0 opens ScheduleDetailsActivity with the bean's fields as extras. Every other status
     * opens ScheduleEndFragment through HomeFragment.
     */
    private static final void openScheduleDetail_aroundBody3(ScheduleRowClickListener listener, View view, JoinPoint joinPoint) {
        // A row without a tag does nothing. A tag of another type throws ClassCastException, which
        // the debounce step rethrows.
        ScheduleBean.DataBean bean = (ScheduleBean.DataBean) view.getTag();
        if (bean != null) {
            // Only status 0 goes to the details page. For example, status 1 or 2 goes to
            // ScheduleEndFragment.
            if (bean.getStatus() == 0) {
                Intent intent2 = new Intent(listener.fragment.activity, ScheduleDetailsActivity.class);
                intent2.putExtra("id", bean.getId());
                intent2.putExtra("name", bean.getName());
                intent2.putExtra("matter", bean.getMatter());
                intent2.putExtra("type", bean.getVisitTepyName());
                intent2.putExtra("visitDate", bean.getVisitDate());
                intent2.putExtra("address", bean.getAddress());
                intent2.putExtra("unitAddress", bean.getUnitAddress());
                intent2.putExtra("remind", bean.getRemindTime());
                intent2.putExtra("remark", bean.getRemarks());
                intent2.putExtra("latitude", bean.getLatitude());
                intent2.putExtra("longitude", bean.getLongitude());
                // Returning here keeps the end page from opening as well.
                listener.fragment.activity.startActivity(intent2);
                return;
            }
            // This fragment sits in WorkFragment, whose parent HomeFragment starts the page.
            ScheduleEndFragment fragment = ScheduleEndFragment.newInstance(bean.getId());
            ((HomeFragment) listener.fragment.getParentFragment().getParentFragment()).startFragment(fragment);
        }
    }

    /**
     * Clicks within 200 ms of the last accepted one are ignored. Throwables are rethrown.
     */
    private static final Object fastClickAround_aroundBody2(ScheduleRowClickListener listener, View view, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // This logs every tap, including the ones the debounce then drops.
        DebugLog.debug("fastclick");
        try {
            // Suppose lastTime is 1000. A tap at 1150 gives 150, which is not above 200, so it is
            // dropped. A tap at 1201 gives 201, so it passes, and lastTime becomes the time read
            // by the next call. A gap of exactly 200 is dropped.
            if (System.currentTimeMillis() - FastClickAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_FastClickAspect$com_jalvotra_insurance_aspect_FastClickAspect$lastTime() > 200) {
                FastClickAspect.ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_FastClickAspect$com_jalvotra_insurance_aspect_FastClickAspect$lastTime(System.currentTimeMillis());
                openScheduleDetail_aroundBody3(listener, view, proceedingJoinPoint);
            }
        } catch (Throwable th) {
            // Rethrowing lets failures from the open step reach onClick, which passes unchecked
            // ones on unchanged.
            throw th;
        }
        return null;
    }

    private static void initJoinPoints() {
        // The file name, the modifier "1" (public) and 257 are stored in the static part as the
        // recorded location of onClick.
        Factory factory = new Factory("WorkScheduleFragment.java", ScheduleRowClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.jalvotra.insurance.fragment.work.ScheduleRowClickListener", "android.view.View", "view", "", "void"), 257);
    }

    /**
     * The click goes to CheckNetworkAspect with a closure over this listener, the view and the
     * join point.
     */
    @Override
    @FastClick
    @CheckNetwork
    public void onClick(View v) {
        // The listener is passed as both this and target, and the clicked view as the only
        // argument.
        JoinPoint joinPointWeavebefore = Factory.makeJP(clickJoinPoint, this, this, v);
        try {
            // The array order must match what ScheduleRowClickClosure.run reads: listener, view,
            // join point.
            CheckNetworkAspect.aspectOf().before(new ScheduleRowClickClosure(new Object[]{this, v, joinPointWeavebefore}).linkClosureAndJoinPoint(69648));
        } catch (RuntimeException | Error e) {
            // RuntimeException and Error are rethrown as they are.
            throw e;
        } catch (Throwable th) {
            // not reached: the advice passes on only what the click body throws, all unchecked
            throw new RuntimeException(th);
        }
    }
}
