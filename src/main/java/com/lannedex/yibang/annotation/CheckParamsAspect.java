/*
 * Runs each method annotated with CheckParams and turns exceptions from it into a result. A
 * JoyException shows its message as a toast, and any other Exception has its stack trace printed;
 * in both cases Boolean false is returned instead of the method's value.
 */
package com.lannedex.yibang.annotation;

import com.lannedex.yibang.base.exception.JoyException;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolToast;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Description: 校验参数切面
 */
@Aspect
public class CheckParamsAspect {

    // Declared here so the hand-expanded advice in the pre-woven files compiles; ajc keeps and uses them.
    private static final CheckParamsAspect INSTANCE = new CheckParamsAspect();

    public static CheckParamsAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Around("execution(@com.lannedex.yibang.aspectj.CheckParams * *(..))")
    public Object checkParamsPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        ToolLog.logDebug("CheckParamsAspect -- > checkParamsPoint");
        // Starts as Boolean false so a caught exception leaves false as the result; Errors and
        // other non-Exception throwables are not caught here and still propagate.
        Object result = false;
        try {
            result = joinPoint.proceed();
        } catch (Exception e) {
            if (e instanceof JoyException) {
                ToolToast.showToast(((JoyException) e).getMsg());
            } else {
                e.printStackTrace();
            }
        }
        return result;
    }
}
