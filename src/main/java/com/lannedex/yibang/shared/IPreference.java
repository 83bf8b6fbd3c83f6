/*
 * Key–value preference store contract with typed getters, bulk puts and removes, and sorted string
 * lists. PreferenceImpl implements every abstract method over Android SharedPreferences. The
 * default methods are built only from getAll, getInt, getString and putValue, so they behave the
 * same for any implementation.
 */
package com.lannedex.yibang.shared;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/* To implement the shared preference */
public interface IPreference {
    /**
     * Without a default, PreferenceImpl returns -1 when the key is absent.
     */
    int getInt(String key);

    int getInt(String key, Integer defaultValue);

    long getLong(String key);

    long getLong(String key, Long defaultValue);

    float getFloat(String key);

    float getFloat(String key, Float defaultValue);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    String getString(String key);

    String getString(String key, String defaultValue);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    /**
     * Reads a list written by putStringList or putSortedStringList, which is stored as one JSON
     * string, not as a string set.
     */
    List<String> getStringList(String key);

    Set<String> getStringSet(String key);

    <T> T getValue(String key, DataType type, T defaultValue);

    Map<String, ?> getAll();

    <T> void putValue(String key, T value);

    void putStringList(String key, List<String> value);

    /**
     * The list is sorted before it is saved, so a later getStringList returns the sorted order,
     * not the caller's order.
     */
    void putSortedStringList(String key, List<String> value, Comparator<String> comparator);

    void remove(String key);

    void removeAll(List<String> keys);

    void remove(String... keys);

    /**
     * True only when keys is non-empty and every key is present.
     */
    boolean containsAll(String... keys);

    void clear();

    <T> void putAll(Map<String, T> values);

    /**
     * Alias kept so that callers can use either name; the value types accepted are those of
     * putValue.
     */
    default <T> void put(String key, T value) {
        putValue(key, value);
    }

    /** The stored value of key as text, null when absent. */
    default String getValue(String key) {
        // Reads through the whole getAll map, so this works for any stored type: a stored Integer
        // 5 gives "5", a stored Boolean gives "true".
        Object value = getAll().get(key);
        return value == null ? null : value.toString();
    }

    default String getStringValue(String key) {
        return getString(key);
    }

    default String readString(String key) {
        return getString(key);
    }

    /** The stored int of key, 0 when absent. */
    default Integer getInteger(String key) {
        return getInt(key, 0);
    }

    /** The value of key, read as the type of defaultValue. */
    @SuppressWarnings("unchecked")
    default <T> T get(String key, T defaultValue) {
        Object value = getAll().get(key);
        // The stored value is returned only if defaultValue is null or the value is an instance of
        // defaultValue's class. For example, with an Integer 5 stored, get(k, 0) returns 5, but
        // get(k, 0L) returns 0L, because an Integer is not a Long.
        return value != null && (defaultValue == null || defaultValue.getClass().isInstance(value)) ? (T) value : defaultValue;
    }
}
