package com.jalvotra.insurance.aspect;

/**
 * 需要做动画的控件
 */

public @interface AnmView {
}
