/*
 * Marks methods that need a logged-in user; CheckLoginAspect reads data to choose whether the
 * login screen is told to go to the main page.
 */
package com.lannedex.yibang.aspectj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 判断是否登录 注解
 */
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckLogin {

    enum CheckLoginType {
        TO_MAIN, // 去首页
        NOT_TO_MAIN // 不去首页
    }

    CheckLoginType data() default CheckLoginType.NOT_TO_MAIN;
}
