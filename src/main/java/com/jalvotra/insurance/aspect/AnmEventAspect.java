/*
 * Plays a short press animation on a View argument when a method annotated with AnmEvent executes.
 * The before-advice collects the positions of parameters marked AnmView, takes the first argument
 * at one of those positions that is a View, and scales it down and back. The advice runs before
 * the body and never skips it, so the annotated method runs whether or not a View was found.
 */
package com.jalvotra.insurance.aspect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.jalvotra.insurance.util.DebugLog;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class AnmEventAspect {

    /**
     * Stays null if construction in the static block threw, and then aspectOf throws with the
     * saved cause.
     */
    public static AnmEventAspect ajc$perSingletonInstance = null;


    @Pointcut("execution(@com.jalvotra.insurance.aspect.AnmEvent * *(..))")
    private void anm() {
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

        ajc$perSingletonInstance = new AnmEventAspect();

    }

    public static AnmEventAspect aspectOf() {

        if (ajc$perSingletonInstance == null)

            throw new NoAspectBoundException("com.jalvotra.insurance.aspect.AnmEventAspect",

                    initFailureCause);

        return ajc$perSingletonInstance;

    }

    public static boolean hasAspect() {

        return ajc$perSingletonInstance != null;

    }

    @Before("anm()")
    public void anmBefore(JoinPoint joinPoint) {
        DebugLog.debug("anim");
        //得到方法签名
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();

        // One array per parameter, in declaration order: for onClick(@AnmView View v, int pos),
        // index 0 holds AnmView and index 1 holds none, so indexs ends as [0].
        Annotation[][] annotations = signature.getMethod().getParameterAnnotations();
        List<Integer> indexs = new ArrayList<>();

        if (annotations != null && annotations.length > 0) {

            for (int i = 0; i < annotations.length; i++) {

                Annotation[] pAnnotations = annotations[i];

                if (pAnnotations != null && pAnnotations.length > 0) {
                    for (Annotation annotation : pAnnotations) {
                        if (annotation instanceof AnmView) {
                            indexs.add(i);
                            break;
                        }
                    }
                }

            }
        }

        Object[] objects = joinPoint.getArgs();


        View view = null;
        if (objects != null && objects.length > 0) {
            for (Integer index : indexs) {
                // The bound check keeps a stray index from throwing; a null or non-View argument
                // is passed over and the next marked index is tried.
                if (index < objects.length && objects[index] instanceof View) {
                    view = (View) objects[index];
                    break;
                }
            }
        }

        if (view != null) {
            // Both axes run from 1 to 0.8 and back to 1 over 200 ms, so the view ends at its
            // normal size.
            PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f);
            PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f);

            ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2);
            oa1.setDuration(200);
            oa1.start();
        }

    }

}
