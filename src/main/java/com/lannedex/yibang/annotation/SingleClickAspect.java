/*
 * Throttles methods annotated with SingleClick: a call that comes within the allowed interval of
 * the last accepted call is dropped. The last accepted time is kept in the shared preference store
 * under a key built from the target's class name and the method name, so all instances of one
 * class share it. The interval comes from the annotation and falls back to 1000 ms when out of
 * range. Without a method signature or a preference store, the method always runs.
 */
package com.lannedex.yibang.annotation;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolLog;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 防止重复点击 切面
 */
@Aspect
public class SingleClickAspect {

    // Declared here so the hand-expanded advice in the pre-woven files compiles; ajc keeps and uses them.
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    /** 默认间隔区间（毫秒） **/
    private static final long DEFAULT_INTERVAL = 1000L;

    @Around("execution(@com.lannedex.yibang.aspectj.SingleClick * *(..))")
    public void singleClickPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        ToolLog.logDebug("singleClick");

        Signature signature = joinPoint.getSignature();
        if (signature instanceof MethodSignature) {
            IPreference preference = Utils.getPreference();
            if (preference != null) {

                MethodSignature methodSignature = (MethodSignature) signature;
                long interval = DEFAULT_INTERVAL;
                Method method = methodSignature.getMethod();
                if (method != null
                        && method.isAnnotationPresent(SingleClick.class)) {
                    SingleClick clickFilter = method
                            .getAnnotation(SingleClick.class);
                    if (clickFilter != null) {
                        interval = clickFilter.value();
                        // Zero or less, or more than 10000 ms, falls back to 1000 ms; for example,
                        // 500 stays 500 and 20000 becomes 1000.
                        if (interval <= 0L || interval > 10000L) {
                            interval = DEFAULT_INTERVAL;
                        }
                    }
                }

                // 定义此次点击的key
                String key = String.format("%s (%s)", joinPoint.getTarget()
                        .getClass().getName(), methodSignature
                        .getName());

                // 获取上次点击的时间
                long lastClickTime = preference.getLong(key);

                // 判断本次点击事件，若满足要求，则更新上次的点击时间
                long curTime = Calendar.getInstance().getTimeInMillis();
                // Parameter types are not part of the key, so overloads of one method name share a
                // timer. With a 1000 ms interval and the last accepted call at 5000 ms, a call at
                // 5800 gives 800 ≤ 1000 and is dropped, while a call at 6001 gives 1001 and runs.
                if ((curTime - lastClickTime) <= interval){
                    return;
                }
                // Only accepted calls update the time, so rapid taps do not extend the window. The
                // time is stored before the method runs, so it counts even if the method throws.
                preference.put(key, (Object) curTime);
            }
        }

        // Also reached when no preference store or method signature is available, and then no
        // throttling happens.
        joinPoint.proceed();
    }

}
