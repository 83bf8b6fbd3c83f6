/*
 * Singleton event bus that dispatches by integer tag through reflection. register scans the
 * target's class chain for @Subscribe methods with at most one parameter and stores a Receiver for
 * each. post runs dispatch on the main thread, either at once or through a Handler, and dispatch
 * calls each Receiver whose tag matches. Receivers sit in a CopyOnWriteArrayList, so registering
 * or unregistering during a dispatch does not disturb the iteration in progress.
 */
package com.lannedex.baselib.support.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.lannedex.baselib.support.rxbus.annotation.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tagged event bus. register(obj) adds obj's @Subscribe methods; post(tag, event) calls every
 * registered method of that tag whose parameter accepts the event, on the main thread.
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return instance;
    }

    public static RxBus getInstance() {
        return instance;
    }

    public void register(Object target) {
        // A target that already has any Receiver is skipped, so registering twice does not double
        // the deliveries.
        if (target == null || isRegistered(target)) {
            return;
        }
        List<String> seen = new ArrayList<>();
        // Walks from the runtime class up to, but not including, Object, so subscriber methods
        // declared in superclasses also register.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                // Annotated methods with two or more parameters are ignored without notice.
                if (subscribe != null && method.getParameterTypes().length <= 1) {
                    // Non-private methods are keyed by name and parameter types. An override found
                    // first in the subclass therefore hides the superclass version, and the method
                    // fires once. Private methods can't be overridden and are always added.
                    if (!Modifier.isPrivate(method.getModifiers())) {
                        String key = method.getName() + Arrays.toString(method.getParameterTypes());
                        if (seen.contains(key)) {
                            continue;
                        }
                        seen.add(key);
                    }
                    // Allows private and package-private methods of other classes to be invoked.
                    method.setAccessible(true);
                    receivers.add(new Receiver(target, method, subscribe.tag()));
                }
            }
        }
    }

    public void unregister(Object target) {
        List<Receiver> gone = new ArrayList<>();
        for (Receiver r : receivers) {
            if (r.target == target) {
                gone.add(r);
            }
        }
        // Targets are matched by identity, so an equal but different object keeps its receivers.
        receivers.removeAll(gone);
    }

    private boolean isRegistered(Object target) {
        for (Receiver r : receivers) {
            if (r.target == target) {
                return true;
            }
        }
        return false;
    }

    public void post(final int tag, final Object event) {
        // On the main thread delivery is synchronous and finishes before post returns; from any
        // other thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(tag, event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(tag, event);
                }
            });
        }
    }

    private void dispatch(int tag, Object event) {
        for (Receiver r : receivers) {
            // contains checks again whether an earlier subscriber in this same dispatch has
            // unregistered the receiver, since the iterator still walks the old snapshot.
            if (r.tag == tag && receivers.contains(r)) {
                r.deliver(event);
            }
        }
    }

    private static class Receiver {
        final Object target;
        final Method method;
        final int tag;

        Receiver(Object target, Method method, int tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
        }

        void deliver(Object event) {
            Class<?>[] types = method.getParameterTypes();
            try {
                if (types.length == 0) {
                    method.invoke(target);
                } else if (event == null || wrap(types[0]).isInstance(event)) {
                    method.invoke(target, event);
                }
            } catch (Exception e) {
                // Any reflective failure, including an exception thrown by the subscriber itself,
                // is rethrown unchecked and ends the rest of this dispatch.
                throw new RuntimeException("RxBus tag " + tag + " -> " + method, e);
            }
        }

        private static Class<?> wrap(Class<?> c) {
            if (!c.isPrimitive()) {
                return c;
            }
            // Boxes the parameter type so isInstance can match a boxed event; for example, an int
            // parameter accepts an Integer event. short, byte and char map to Object, so any event
            // passes this check and invoke decides.
            if (c == int.class) return Integer.class;
            if (c == long.class) return Long.class;
            if (c == boolean.class) return Boolean.class;
            if (c == double.class) return Double.class;
            if (c == float.class) return Float.class;
            return Object.class;
        }
    }
}
