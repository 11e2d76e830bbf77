package com.jalvotra.insurance.aspect;

/**
 * Function:防止控件重复点击
 */
public @interface FastClick {
}
