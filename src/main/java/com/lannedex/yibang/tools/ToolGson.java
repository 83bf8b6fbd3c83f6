/*
 * Holds one shared Gson behind a lazily created singleton and forwards serialization and parsing
 * to it. Every fromJson overload, and fromJsonList, returns null without calling Gson when the
 * input or the target type is null; otherwise Gson's result and exceptions pass through unchanged.
 */
package com.lannedex.yibang.tools;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class ToolGson {

    private static byte[] LOCK = new byte[0];
    private Gson gson;
    private static ToolGson instance = null;

    private ToolGson() {
        gson = new Gson();
    }

    public static ToolGson getInstance() {
        if (null == instance) {
            synchronized (ToolGson.class) {
                // This second check inside the class lock stops two threads that both saw null at
                // the outer check from each creating an instance.
                if (null == instance) {
                    instance = new ToolGson();
                }
            }
        }
        // Every call after the first returns the same object, so all callers share one Gson
        // configuration.
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public String toJson(Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        if (null != json && null != classOfT) {
            return gson.fromJson(json, classOfT);
        }
        return null;
    }

    public <T> T fromJson(String json, Type typeOfT) {
        if (null != json && null != typeOfT) {
            return gson.fromJson(json, typeOfT);
        }
        return null;
    }

    public <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException,
            JsonSyntaxException {
        if (null != reader && null != typeOfT) {
            return gson.fromJson(reader, typeOfT);
        }
        return null;
    }

    public <T> T fromJson(Reader json, Class<T> classOfT)
            throws JsonSyntaxException, JsonIOException {
        if (null != json && null != classOfT) {
            return gson.fromJson(json, classOfT);
        }
        return null;
    }

    public <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException,
            JsonSyntaxException {
        if (null != json && null != typeOfT) {
            return gson.fromJson(json, typeOfT);
        }
        return null;
    }

    /**
     * typeOfT must describe the whole list, such as a TypeToken type for List<Foo>; the element
     * type T is not checked at runtime, so a mismatch surfaces only when the caller reads the
     * elements.
     */
    public <T> List<T> fromJsonList(String json, Type typeOfT) {
        if (null != json && null != typeOfT) {
            return gson.fromJson(json, typeOfT);
        }
        return null;
    }
}
