/*
 * AspectJ closure that lets around advice go on with a bulletin click. run() ignores its params,
 * takes the fragment, view and join point from state slots 0–2 and passes them to
 * WorkBulletinFragment.handleClick.
 */
package com.jalvotra.insurance.fragment.work;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BulletinClickClosure extends AroundClosure {

    public BulletinClickClosure(Object[] acv) {
        super(acv);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        WorkBulletinFragment.handleClick((WorkBulletinFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
