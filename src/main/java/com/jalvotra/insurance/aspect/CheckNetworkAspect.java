/*
 * Wraps each method annotated with CheckNetwork so its body runs only when
 * NetworkUtil.isConnected() returns true. Otherwise the body is skipped, the caller receives null,
 * and the app's error_not_network string is shown as a toast on the Android main thread. A single
 * shared instance comes from the static block and aspectOf, the same setup the other aspects here
 * use.
 */
package com.jalvotra.insurance.aspect;

import com.jalvotra.insurance.App;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.NetworkUtil;
import com.jalvotra.insurance.util.ToastUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@Aspect
public class CheckNetworkAspect {
    public static CheckNetworkAspect ajc$perSingletonInstance = null;


    @Pointcut("execution(@com.jalvotra.insurance.aspect.CheckNetwork * *(..))")
    public void checkNetwork() {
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

        ajc$perSingletonInstance = new CheckNetworkAspect();

    }

    public static CheckNetworkAspect aspectOf() {

        if (ajc$perSingletonInstance == null)

            throw new NoAspectBoundException("com.jalvotra.insurance.aspect.CheckNetworkAspect",

                    initFailureCause);

        return ajc$perSingletonInstance;

    }

    public static boolean hasAspect() {

        return ajc$perSingletonInstance != null;

    }

    @Around("checkNetwork()")
    public Object before(final ProceedingJoinPoint joinPoint) throws Throwable {
        DebugLog.debug("checkNetwork");

        Object ob = null;

        if (NetworkUtil.isConnected()) {


            try {
                // Returns the method's own result, and any exception it throws reaches the caller
                // unchanged.
                ob = joinPoint.proceed();
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {

            // 无网络时提示
            Observable.just(App.getInstance().getString(R.string.error_not_network))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String string) {
                            // Reached through observeOn(AndroidSchedulers.mainThread()), so the
                            // toast is made on the main thread even when the advised method ran on
                            // a worker thread; the string itself was read eagerly by just() on the
                            // calling thread.
                            ToastUtils.makeToast(App.getInstance().getApplicationContext(), string).show();
                        }
                    });

        }

        // Null in the offline case, so a caller that uses the result must handle null.
        return ob;

    }
}
