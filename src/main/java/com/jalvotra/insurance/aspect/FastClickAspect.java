/*
 * Drops calls to methods annotated with FastClick that come within 200 ms of the last call it let
 * through. One static timestamp is shared by every annotated method, so a call to one method also
 * blocks a different annotated method for the next 200 ms. Skipped calls never run the body and
 * return null.
 */
package com.jalvotra.insurance.aspect;

import com.jalvotra.insurance.util.DebugLog;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FastClickAspect {

    public static FastClickAspect ajc$perSingletonInstance = null;

    private static long lastTime = 0;


    @Pointcut("execution(@com.jalvotra.insurance.aspect.FastClick * *(..))")
    public void viewOnClick() {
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

        ajc$perSingletonInstance = new FastClickAspect();

    }

    public static FastClickAspect aspectOf() {

        if (ajc$perSingletonInstance == null)

            throw new NoAspectBoundException("com.jalvotra.insurance.aspect.FastClickAspect",

                    initFailureCause);

        return ajc$perSingletonInstance;

    }

    public static boolean hasAspect() {

        return ajc$perSingletonInstance != null;

    }

    @Around("viewOnClick()")
    public Object before(ProceedingJoinPoint joinPoint) throws Throwable {
        DebugLog.debug("fastclick");

        Object obj = null;

        // lastTime starts at 0, so the first call always passes; a pass at 1000 ms sets lastTime
        // to 1000, a call at 1150 (gap 150) is dropped with lastTime unchanged, and one at 1201
        // (gap 201) runs. A gap of exactly 200 is dropped.
        if (System.currentTimeMillis() - lastTime > 200) {
            // Set before proceed, so a call that throws still starts the window.
            lastTime = System.currentTimeMillis();
            try {
                obj = joinPoint.proceed();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }

        return obj;
    }

    /**
     * Accessors of the private field for advice inlined into other classes, as ajc generates them.
     */
    public static long ajc$inlineAccessFieldGet$com_jalvotra_insurance_aspect_FastClickAspect$com_jalvotra_insurance_aspect_FastClickAspect$lastTime() {
        return lastTime;
    }

    public static void ajc$inlineAccessFieldSet$com_jalvotra_insurance_aspect_FastClickAspect$com_jalvotra_insurance_aspect_FastClickAspect$lastTime(long value) {
        lastTime = value;
    }
}
