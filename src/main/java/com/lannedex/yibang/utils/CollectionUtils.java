/*
 * Null-tolerant emptiness and size checks for collections, maps, arrays and text, plus two list
 * builders. Many members are alias names that delegate to isEmpty, isNotEmpty, size or
 * allNotEmpty, so a change to those core checks reaches every alias at once.
 */
package com.lannedex.yibang.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection checks: a null collection is empty and has size 0.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> m) {
        return isEmpty(m);
    }

    public static boolean isEmptyMap(Map<?, ?> m) {
        return isEmpty(m);
    }

    public static boolean isNotEmpty(Map<?, ?> m) {
        return !isEmpty(m);
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isNotEmpty(byte[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isNotEmpty(Collection<?>... collections) {
        return allNotEmpty(collections);
    }

    /** Whether every given collection holds at least one element. */
    public static boolean allNotEmpty(Collection<?>... collections) {
        // Zero collections give false rather than a vacuous true, so allNotEmpty() is false; a
        // null element fails the check because isEmpty treats null as empty.
        if (collections == null || collections.length == 0) {
            return false;
        }
        for (Collection<?> c : collections) {
            if (isEmpty(c)) {
                return false;
            }
        }
        return true;
    }

    public static boolean allMapsNotEmpty(Map<?, ?>... maps) {
        for (Map<?, ?> m : maps) {
            if (isEmpty(m)) {
                return false;
            }
        }
        // Checked after the loop so that an empty argument list gives false, matching allNotEmpty.
        return maps.length > 0;
    }

    public static boolean hasElements(Collection<?> c) {
        return !isEmpty(c);
    }

    public static boolean hasElements(Object[] array) {
        return isNotEmpty(array);
    }

    public static boolean hasElements(byte[] array) {
        return isNotEmpty(array);
    }

    /**
     * Counts any character, so whitespace-only text such as " " has elements.
     */
    public static boolean hasElements(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int sizeOf(Collection<?> c) {
        return size(c);
    }

    public static int sizeOf(Map<?, ?> m) {
        return m == null ? 0 : m.size();
    }

    /** A copy without repeated elements, in first-seen order. */
    public static <T> List<T> distinctList(List<T> list) {
        // LinkedHashSet keeps the first occurrence of each element by equals/hashCode, so [a, b,
        // a, c] becomes [a, b, c]; null input gives null, not an empty list.
        return list == null ? null : new ArrayList<>(new LinkedHashSet<>(list));
    }

    public static <T> List<T> toList(T[] array) {
        // Wrapped in a new ArrayList so the result can grow, unlike the fixed-size Arrays.asList
        // view; null gives an empty list.
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
