package com.calretro.gs.kdyg.di2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Context 提供类型限定符
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ContextQualifier {
    /**
     * @return 返回提供的类型名，在 Provide Context 时区分
     */
    String name() default "Application";
}
