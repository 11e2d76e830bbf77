/*
 * Marks methods that CheckNetworkAspect lets run only while connected; both elements have
 * defaults, so a bare @CheckNetwork compiles.
 */
package com.jalvotra.insurance.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Function:用于检查网络是否可用的注解
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface CheckNetwork {

    String value() default "网络不给力";

    int networkType() default 0;
}
