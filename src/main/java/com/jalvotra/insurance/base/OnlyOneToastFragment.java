/*
 * Lets subclasses show a toast at most once until a shared count in OnlyOneAspect is reset.
 * showOnlyOne builds a join point from the static description and hands it to proceedOnlyOne,
 * which shows the toast only when the count is zero and then increments it. The static description
 * is built once, in the static initializer, when the class loads.
 */
package com.jalvotra.insurance.base;

import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class OnlyOneToastFragment extends BaseFragment {
    @OnlyOne
    public void showOnlyOne(String txt) {
        // Uses joinPointStatic, which the static block sets before any instance can exist.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, txt);
        proceedOnlyOne(this, txt, joinPoint, OnlyOneAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        initJoinPoints();
    }

    /**
     * Only txt is used; fragment and joinPoint are ignored.
     */
    private static final void showToast(OnlyOneToastFragment fragment, String txt, JoinPoint joinPoint) {
        ToastUtils.makeText(txt).show();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MainPageFragment.java", com.jalvotra.insurance.base.OnlyOneToastFragment.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("4", "toastShowOne", "com.jalvotra.insurance.base.MainPageFragment", "java.lang.String", "txt", "", "void"), 16);
    }

    // 仅当切面计数为 0 时显示提示，并将计数加一
    private static final Object proceedOnlyOne(OnlyOneToastFragment fragment, String txt, JoinPoint joinPoint, OnlyOneAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        DebugLog.debug("onlyone");
        try {
            // The count lives in OnlyOneAspect, so after one toast every later call from any
            // fragment stays silent until the count is reset, as NetworkChangeReceiver does on
            // reconnect.
            if (OnlyOneAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() == 0L) {
                OnlyOneAspect.ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count(OnlyOneAspect.ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() + 1L);
                showToast(fragment, txt, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Failures are printed, not rethrown, and the method returns null in every case.
            throwable.printStackTrace();
        }
        return null;
    }

    private static JoinPoint.StaticPart joinPointStatic;
}
