/*
 * Wraps a CSJAdError around an invoker function. The constructor asks the invoker once for its
 * backing values and keeps them as a ValueSet. getCode and getMsg then read that stored set by
 * numeric key and do not call the invoker again.
 */
package com.bytedance.sdk.openadsdk.dislike;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJAdError;

import java.util.function.Function;

import valueset.ValueSetBuilder;

public class CSJAdErrorProxy extends CSJAdError {
    private final Function<SparseArray<Object>, Object> invoker;
    private ValueSet values;

    public CSJAdErrorProxy(Function<SparseArray<Object>, Object> invokerIn) {
        this.values = ValueSetBuilder.EMPTY_VALUE_SET;
        // A null invoker is replaced with ValueSetBuilder.DEFAULT_FUNCTION, so the apply call
        // below never runs on a null reference.
        this.invoker = invokerIn == null ? ValueSetBuilder.DEFAULT_FUNCTION : invokerIn;
        // action -99999986 asks for the backing values as a SparseArray
        SparseArray<Object> valueSet = new SparseArray<>();
        valueSet.put(-99999987, -99999986);
        valueSet.put(-99999985, SparseArray.class);
        Object rawValues = this.invoker.apply(valueSet);
        if (rawValues instanceof SparseArray) {
            this.values = ValueSetBuilder.from((SparseArray) rawValues).build();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.CSJAdError
    public int getCode() {
        return this.values.intValue(263001);
    }

    @Override // com.bytedance.sdk.openadsdk.CSJAdError
    public String getMsg() {
        return this.values.stringValue(263002);
    }
}
