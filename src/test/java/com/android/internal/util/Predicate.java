package com.android.internal.util;

/**
 * Host shim: Fresco 1.9 implements this hidden framework interface (API 28 and older); android-all 15, which
 * Robolectric runs on, no longer has it.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
