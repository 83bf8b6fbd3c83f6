package com.lannedex.yibang.launch;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shim: Fresco.initialize() calls SoLoader.init(), which reads applicationInfo.nativeLibraryDir (null under
 * Robolectric); there are no native libraries on the JVM. Registered in robolectric.properties.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
    }

    @Implementation
    protected static void loadLibrary(String shortName) {
    }
}
