// Stand-in for the earlier app build's JavaScript runtime, a host that is not rebuilt here: it
// logs the instances and the method calls it is handed and returns null, as no JavaScript side
// exists.
package com.tns;

import android.util.Log;

import java.util.Arrays;

public final class Runtime {
    public static final String TAG = "Runtime";

    private Runtime() {
    }

    public static void initInstance(Object instance) {
        Log.i(TAG, "initInstance " + instance);
    }

    public static Object callJSMethod(Object instance, String methodName, Class<?> returnType, Object... args) {
        Log.i(TAG, "callJSMethod " + methodName + " " + Arrays.toString(args) + " on " + instance);
        return null;
    }
}
