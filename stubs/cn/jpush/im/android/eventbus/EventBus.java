// Stand-in for the event bus inside the JMessage SDK (not served). Receivers get events through
// their public one-argument methods onEvent (posting thread), onEventMainThread (main thread) and
// onEventBackgroundThread / onEventAsync (a worker thread), matched by parameter type.
package cn.jpush.im.android.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> receivers = new ArrayList<Object>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Registering the same receiver twice is silently ignored here, whereas greenrobot EventBus,
     * whose onEvent method naming this mirrors, throws for a repeated registration.
     */
    public synchronized void register(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public synchronized void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    public synchronized boolean isRegistered(Object receiver) {
        return receivers.contains(receiver);
    }

    public void post(final Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<Object>(receivers);
        }
        for (final Object receiver : targets) {
            for (final Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                String name = method.getName();
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        invoke(receiver, method, event);
                    }
                };
                if (name.equals("onEvent")) {
                    call.run();
                } else if (name.equals("onEventMainThread")) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        call.run();
                    } else {
                        mainHandler.post(call);
                    }
                } else if (name.equals("onEventBackgroundThread") || name.equals("onEventAsync")) {
                    // Each call starts a fresh thread here, whereas greenrobot EventBus runs
                    // onEventBackgroundThread on the posting thread when that thread is not the
                    // main one, and runs onEventAsync on a pooled thread.
                    new Thread(call, "jmessage-event").start();
                }
            }
        }
    }

    private static void invoke(Object receiver, Method method, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("event delivery failed: " + method, e);
        }
    }
}
