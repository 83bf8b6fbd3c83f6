/*
 * Handles item taps for a list in HomeFragment. Position 4 opens the full demand list, and any
 * other position opens the details of the adapter item at that position. onItemClick packs its
 * four arguments into an AspectJ join point for onItemClickAround. onItemClickAround throttles
 * taps using an interval from @SingleClick and the last accepted tap time in the shared
 * IPreference store before calling onItemClickBody.
 */
package com.lannedex.yibang.ui.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.annotation.SingleClickAspect;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$4 implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart itemClickStaticPart;
    final HomeFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$4.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.lannedex.yibang.ui.home.fragment.HomeFragment$4",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 312);
    }

    @SingleClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position and id are boxed through Conversions because the join point holds its arguments
        // as an Object array, in declaration order.
        JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        onItemClickAround(this, parent, view, position, id, point, SingleClickAspect.aspectOf(),
                (ProceedingJoinPoint) point);
    }

    // Drops a click that follows the previous one within the @SingleClick interval
    private static final void onItemClickAround(HomeFragment$4 listener, AdapterView parent, View view, int position,
            long id, JoinPoint point, SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        ToolLog.log("singleClick");
        Signature signature = proceedingPoint.getSignature();
        if (signature instanceof MethodSignature) {
            IPreference preference = Utils.getPreference();
            if (preference != null) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                // Starts at 1000 and is replaced only by an annotation value inside 1..10000. For
                // example, 300 stays 300, while 0 or 12000 leaves 1000.
                long interval = 1000L;
                if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    if (annotation != null) {
                        interval = annotation.value();
                        if (interval <= 0L || interval > 10000L) {
                            interval = 1000L;
                        }
                    }
                }
                // One key, ending in "HomeFragment$4 (onItemClick)", covers every row. Tapping row
                // 0 and then row 2 within the interval therefore drops the second tap.
                String key = String.format("%s (%s)", proceedingPoint.getTarget().getClass().getName(), methodSignature.getName());
                long lastClickTime = preference.getLong(key);
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // A tap exactly one interval after the last accepted tap is still dropped, since
                // the test is <=.
                if (timeInMillis - lastClickTime <= interval) {
                    return;
                }
                // The time is saved only when a tap is accepted, so rapid taps do not extend the
                // quiet period.
                preference.put(key, (Object) Long.valueOf(timeInMillis));
            }
        }
        // Runs without throttling when there is no preference store or the signature is not a
        // MethodSignature.
        onItemClickBody(listener, parent, view, position, id, proceedingPoint);
    }

    HomeFragment$4(HomeFragment fragment) {
        this.fragment = fragment;
    }

    private static final void onItemClickBody(HomeFragment$4 listener, AdapterView parent, View view, int position,
            long id, JoinPoint point) {
        // Position 4 never reads the adapter; it opens DemandListActivity instead.
        if (position == 4) {
            Intent intent = DemandListActivity.createIntent(listener.fragment.getContext());
            listener.fragment.startActivity(intent);
        } else {
            // Any other position, e.g. 2, takes demandAdapter's item 2 and opens its details by
            // id. The adapter must hold an item at that position.
            DemandDo demandDo = listener.fragment.demandAdapter.getItem(position);
            Intent intent = DemandDetailsActivity.newIntent(listener.fragment.getContext(), demandDo.getId());
            listener.fragment.startActivity(intent);
        }
    }
}
