/*
 * Static helpers shared by the proxies: one turns any object into an invoker function, the other
 * boxes an int array.
 */
package com.bytedance.sdk.openadsdk.dislike;

import android.util.SparseArray;

import java.util.function.Function;

import valueset.ValueSetBuilder;

public class ProxyUtils {
    public static Function<SparseArray<Object>, Object> asFunction(Object obj) {
        // Any input that is not a Function, null included, gets the default function, so callers
        // never end up holding a null invoker.
        return obj instanceof Function ? (Function) obj : ValueSetBuilder.DEFAULT_FUNCTION;
    }

    public static Integer[] toIntegerArray(int[] intArrays) {
        if (intArrays == null || intArrays.length == 0) {
            // Both null and empty input return null, not an empty array. For example, new int[0]
            // gives null, and {3, 7} gives an Integer array holding 3 and 7.
            return null;
        }
        Integer[] integer = new Integer[intArrays.length];
        for (int i = 0; i < intArrays.length; i++) {
            integer[i] = Integer.valueOf(intArrays[i]);
        }
        return integer;
    }
}
