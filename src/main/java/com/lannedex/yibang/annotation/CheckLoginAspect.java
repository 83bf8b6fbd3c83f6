/*
 * Wraps every method annotated with CheckLogin. When the user is logged in, the method runs
 * normally; otherwise it is skipped and the login screen is started from the current activity. The
 * annotation's data value decides the flag passed to the login screen: TO_MAIN gives true, while
 * NOT_TO_MAIN, the default, gives false.
 */
package com.lannedex.yibang.annotation;

import android.app.Activity;

import com.lannedex.baselib.base.AppManager;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.JoyUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 判断是否登录 切面
 */
@Aspect
public class CheckLoginAspect {

    // Declared here so the hand-expanded advice in the pre-woven files compiles; ajc keeps and uses them.
    private static final CheckLoginAspect INSTANCE = new CheckLoginAspect();

    /**
     * Returns the one static instance, so every call gets the same aspect object.
     */
    public static CheckLoginAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    /**
     * Matches execution of any method carrying CheckLogin, whatever its return type or arguments;
     * an annotation placed only on a type does not match this pointcut.
     */
    @Around("execution(@com.lannedex.yibang.aspectj.CheckLogin * *(..))")
    public Object checkLoginPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!JoyUtils.isLoggedIn()) {
            // 获取当前Activity
            Activity activity = AppManager.getInstance().currentActivity();
            // With no current activity there is nothing to start the login screen from, so the
            // call is dropped without any prompt.
            if (activity != null) {
                Signature signature = joinPoint.getSignature();
                if (signature instanceof MethodSignature) {
                    // Stays false unless the annotation explicitly asks for TO_MAIN.
                    boolean is2Main = false;
                    MethodSignature methodSignature = (MethodSignature) signature;
                    Method method = methodSignature.getMethod();
                    if (method != null) {
                        if (method.isAnnotationPresent(CheckLogin.class)) {
                            CheckLogin annotation = method.getAnnotation(CheckLogin.class);
                            CheckLogin.CheckLoginType checkLoginType = annotation.data();
                            if (checkLoginType == CheckLogin.CheckLoginType.NOT_TO_MAIN) {
                                is2Main = false;
                            } else if (checkLoginType == CheckLogin.CheckLoginType.TO_MAIN) {
                                is2Main = true;
                            }
                        }
                        ToolLog.logDebug(method.toString());
                    }
                    // Runs even when the Method object could not be resolved, and then passes the
                    // false default.
                    ActivityHelper.startLoginActivity(activity, is2Main);
                }
            }
        } else {
            // This is the only path where the wrapped method runs; its return value and any
            // exception pass through unchanged.
            return joinPoint.proceed();
        }
        // Not logged in: the method does not run (a method returning a value gets its default).
        return null;
    }

}
