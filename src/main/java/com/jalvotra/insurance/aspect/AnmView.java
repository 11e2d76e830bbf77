package com.jalvotra.insurance.aspect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 需要做动画的控件
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface AnmView {
}
