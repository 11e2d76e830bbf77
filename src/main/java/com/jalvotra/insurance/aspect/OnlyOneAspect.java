/*
 * Lets methods annotated with OnlyOne run once, then skips them until resetCount sets the shared
 * counter back to 0. The counter is static and shared by all annotated methods, so the first run
 * of any one of them blocks every other as well.
 */
package com.jalvotra.insurance.aspect;

import com.jalvotra.insurance.util.DebugLog;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class OnlyOneAspect {

    public static OnlyOneAspect ajc$perSingletonInstance = null;

    private static long count;


    @Pointcut("execution(@com.jalvotra.insurance.aspect.OnlyOne * *(..))")
    public void onlyone() {
    }

    private static Throwable initFailureCause;

    static {

        try {

            initializeInstance();

        } catch (Throwable e) {

            initFailureCause = e;

        }

    }

    private static void initializeInstance() {

        ajc$perSingletonInstance = new OnlyOneAspect();

    }

    public static OnlyOneAspect aspectOf() {

        if (ajc$perSingletonInstance == null)

            throw new NoAspectBoundException("com.jalvotra.insurance.aspect.OnlyOneAspect",

                    initFailureCause);

        return ajc$perSingletonInstance;

    }

    public static boolean hasAspect() {

        return ajc$perSingletonInstance != null;

    }

    /**
     * Reopens the gate so the next annotated call runs.
     */
    public static void resetCount() {
        count = 0;
    }

    @Around("onlyone()")
    public Object before(ProceedingJoinPoint joinPoint) {
        DebugLog.debug("onlyone");
        Object obj = null;

        if (0 == count) {
            // Incremented before proceed, so count stays at 1 and a method that throws still uses
            // up its one run.
            count++;

            try {
                obj = joinPoint.proceed();
            } catch (Throwable throwable) {
                // A throwable from the body is printed, not rethrown, and the caller gets null
                // just as with a skipped call.
                throwable.printStackTrace();
            }
        }

        return obj;
    }

    /**
     * Accessors of the private field for advice inlined into other classes, as ajc generates them.
     */
    public static long ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count() {
        return count;
    }

    public static void ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_OnlyOneAspect$com_jalvotra_insurance_aspect_OnlyOneAspect$count(long value) {
        count = value;
    }
}
