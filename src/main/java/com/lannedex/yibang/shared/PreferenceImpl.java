/*
 * Implements IPreference on one Android SharedPreferences file opened in private mode. Writes go
 * through an Editor and are committed with apply. Single puts and removes commit one editor each,
 * while putAll and removeAll batch their keys into a single editor. Typed reads all funnel through
 * getValueByType, which picks the SharedPreferences getter from a DataType. String lists are
 * sorted, serialised to JSON with ToolGson and stored as one string. Only the default file name
 * shares a static instance, created under a lock on first use.
 */
package com.lannedex.yibang.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lannedex.yibang.tools.ToolGson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/* To implement the shared preference */
class PreferenceImpl implements IPreference {
    /**
     * File name used by the no-name constructor and the only name that maps to the shared
     * instance.
     */
    private static final String DEFAULT_FILE_NAME = "lannedex";
    private static final Object lock = new Object();
    /**
     * Guarded by lock and set once by createInstance; it is never reset, so later calls ignore the
     * Context they pass.
     */
    private static IPreference instance = null;

    private final SharedPreferences preferences;

    public PreferenceImpl(Context context) {
        this(context, DEFAULT_FILE_NAME);
    }

    public PreferenceImpl(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app; the Context supplies the underlying
        // SharedPreferences for that name.
        this.preferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
    }

    public static IPreference getPreference(Context context) {
        return getPreference(context, DEFAULT_FILE_NAME);
    }

    public static IPreference getPreference(Context context, String fileName) {
        // Non-default names skip the shared instance, so each call wraps the file in a new
        // PreferenceImpl object.
        if (!DEFAULT_FILE_NAME.equals(fileName)) {
            return new PreferenceImpl(context, fileName);
        }
        synchronized (lock) {
            if (instance == null) {
                createInstance(context, fileName);
            }
        }
        return instance;
    }

    /**
     * Callers hold lock; the repeated null check makes a second call harmless.
     */
    private static void createInstance(Context context, String fileName) {
        if (instance == null) {
            instance = new PreferenceImpl(context, fileName);
        }
    }

    /**
     * A null key is skipped. A value of an unlisted type, such as a Double, or a null value
     * matches no branch and is silently not written. A Set is cast unchecked to Set<String>.
     */
    private void putValueInEditor(SharedPreferences.Editor editor, final String key, final Object value) {
        if (key != null) {
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
    }

    @Override
    public <T> void putValue(final String key, final T value) {
        Editor editor = preferences.edit();
        putValueInEditor(editor, key, value);
        // apply updates the in-memory map at once and writes to disk asynchronously, so a
        // following get sees the new value.
        editor.apply();
    }

    @Override
    public <T> void putAll(final Map<String, T> values) {
        // One editor for all entries means the whole map is committed by a single apply.
        final Editor editor = preferences.edit();
        for (Map.Entry<String, T> entry : values.entrySet()) {
            putValueInEditor(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    @Override
    public void putStringList(final String key, final List<String> value) {
        // ComparatorImpl sorts by String.compareTo, so lists saved this way come back in natural
        // order.
        putSortedStringList(key, value, new ComparatorImpl());
    }

    @Override
    public void putSortedStringList(final String key, final List<String> value,
                                    Comparator<String> comparator)
    {
        // Sorts a copy, so the caller's list keeps its order.
        List<String> list = new ArrayList<>(value);
        Collections.sort(list, comparator);
        preferences.edit().putString(key, ToolGson.getInstance().toJson(list)).apply();
    }

    @Override
    public <T> T getValue(final String key, final DataType type, final T defaultValue) {
        // Unchecked cast; the DataType chosen by the caller decides the runtime type of the
        // result.
        return (T)getValueByType(key, type, defaultValue);
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Override
    public List<String> getStringList(String key) {
        List<String> result = new ArrayList<String>();
        // The list is parsed from the JSON string stored under key.
        String[] values = ToolGson.getInstance().fromJson(getString(key), String[].class);
        // A null or empty array yields an empty list; the result is never null.
        if (values != null && values.length > 0) {
            for (String s : values) {
                result.add(s);
            }
        }
        return result;
    }

    @Override
    public void remove(final String key) {
        final Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    @Override
    public void removeAll(final List<String> keys) {
        final Editor editor = preferences.edit();
        // All removals share one editor and take effect together on apply.
        for (final String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    @Override
    public void remove(final String... keys) {
        removeAll(Arrays.asList(keys));
    }

    @Override
    public boolean containsAll(final String... keys) {
        // Stays false for null or empty keys. The loop stops at the first missing key: with only
        // "a" stored, containsAll("a", "b") is false.
        boolean result = false;
        if (!(keys == null || keys.length == 0)) {
            result = true;
            for (String key : keys) {
                if (! preferences.contains(key)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

    @Override
    public String getString(final String key) {
        // The cast picks the String overload; an absent key yields null.
        return getString(key, (String) null);
    }

    @Override
    public String getString(final String key, final String defaultValue) {
        return getValue(key, DataType.STRING, defaultValue);
    }

    @Override
    public float getFloat(final String key) {
        // An absent key yields -1; getInt and getLong use the same default.
        return getFloat(key, -1f);
    }

    @Override
    public float getFloat(final String key, final Float defaultValue) {
        return getValue(key, DataType.FLOAT, defaultValue);
    }

    @Override
    public int getInt(final String key) {
        return getInt(key, -1);
    }

    @Override
    public int getInt(final String key, final Integer defaultValue) {
        return getValue(key, DataType.INTEGER, defaultValue);
    }

    @Override
    public long getLong(final String key) {
        return getLong(key, -1L);
    }

    @Override
    public long getLong(final String key, final Long defaultValue) {
        return getValue(key, DataType.LONG, defaultValue);
    }

    @Override
    public Set<String> getStringSet(final String key) {
        // The no-default form yields null for an absent key.
        return getStringSet(key, null);
    }

    @Override
    public Set<String> getStringSet(final String key, final Set<String> defaultValue) {
        return getValue(key, DataType.STRING_SET, defaultValue);
    }

    @Override
    public boolean getBoolean(final String key) {
        // An absent key yields false.
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(final String key, final boolean defaultValue) {
        // defaultValue is boxed to Boolean for getValue and unboxed on return.
        return getValue(key, DataType.BOOLEAN, defaultValue);
    }

    private <T> Object getValueByType(final String key, final DataType type, final T defaultValue) {
        Object result = null;
        // Each case casts defaultValue to the type SharedPreferences expects. If the key holds a
        // value of another type, the SharedPreferences getter throws ClassCastException.
        switch (type) {
            case INTEGER:
                result = preferences.getInt(key, (Integer) defaultValue);
                break;
            case LONG:
                result = preferences.getLong(key, (Long) defaultValue);
                break;
            case BOOLEAN:
                result = preferences.getBoolean(key, (Boolean) defaultValue);
                break;
            case FLOAT:
                result = preferences.getFloat(key, (Float) defaultValue);
                break;
            case STRING:
                result = preferences.getString(key, (String) defaultValue);
                break;
            case STRING_SET:
                result = preferences.getStringSet(key, (Set<String>) defaultValue);
                break;
        }
        return result;
    }

    /**
     * A raw Comparator that treats elements as Strings. It is an inner class, so it is built from
     * an instance method such as putStringList.
     */
    public class ComparatorImpl implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareStrings((String)o1, (String)o2);
        }

        public int compareStrings(String s1, String s2) {
            // Compares UTF-16 code units lexicographically, so "B" sorts before "a" and "10"
            // before "9".
            return s1.compareTo(s2);
        }
    }
}
