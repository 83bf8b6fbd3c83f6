/*
 * Opens the service list for the service category captured at construction when a view is clicked,
 * skipping clicks that come too soon. onClick builds an AspectJ join point and hands it to
 * onClickAround. onClickAround derives a throttle interval from @SingleClick on onClick and checks
 * it against the last accepted click time kept in the shared IPreference store. Only then does it
 * run onClickBody.
 */
package com.lannedex.yibang.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.annotation.SingleClickAspect;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.trade.service.activity.ServiceListActivity;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$17 implements View.OnClickListener {
    /**
     * Built once by initStaticParts when the class loads; each onClick call pairs this shared
     * description with its own target and argument.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final HomeFragment fragment;
    final ServiceCategoryDo serviceCategory;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$17.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lannedex.yibang.ui.home.fragment.HomeFragment$17", "android.view.View", "v",
                "", "void"), 888);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // The target is this listener, and the view is the join point's only argument.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Drops a click that follows the previous one within the @SingleClick interval
    private static final void onClickAround(HomeFragment$17 listener, View view, JoinPoint point, SingleClickAspect aspect,
            ProceedingJoinPoint proceedingPoint) {
        ToolLog.log("singleClick");
        Signature signature = proceedingPoint.getSignature();
        if (signature instanceof MethodSignature) {
            IPreference preference = Utils.getPreference();
            if (preference != null) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                long interval;
                if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    if (annotation != null) {
                        interval = annotation.value();
                        // Clamps the interval: a value of zero, a negative value or one above
                        // 10000 becomes 1000. For example, 10000 is kept but 10001 becomes 1000.
                        if (interval <= 0L || interval > 10000L) {
                            interval = 1000L;
                        }
                    } else {
                        interval = 1000L;
                    }
                } else {
                    interval = 1000L;
                }
                // The key depends only on this class and the method name, not on the category, so
                // two instances built for different categories still throttle each other.
                String key = String.format("%s (%s)", proceedingPoint.getTarget().getClass().getName(), methodSignature.getName());
                long lastClickTime = preference.getLong(key);
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // Compares with <=. For example, with a last accepted click at 2000 and an
                // interval of 1000, clicks at 2500 and 3000 are dropped, and one at 3001 runs.
                if (timeInMillis - lastClickTime <= interval) {
                    return;
                }
                // Stores the time only for an accepted click; dropped clicks leave the last
                // accepted time unchanged.
                preference.put(key, (Object) Long.valueOf(timeInMillis));
            }
        }
        // Runs with no throttling when the preference store is null or the signature is not a
        // MethodSignature.
        onClickBody(listener, view, proceedingPoint);
    }

    HomeFragment$17(HomeFragment fragment, ServiceCategoryDo serviceCategory) {
        this.fragment = fragment;
        this.serviceCategory = serviceCategory;
    }

    /**
     * Starts ServiceListActivity for the captured category's id, using the fragment's context.
     */
    private static final void onClickBody(HomeFragment$17 listener, View view, JoinPoint point) {
        Intent intent = ServiceListActivity.newIntent(listener.fragment.getContext(),
                Integer.valueOf(listener.serviceCategory.getId()));
        listener.fragment.startActivity(intent);
    }
}
