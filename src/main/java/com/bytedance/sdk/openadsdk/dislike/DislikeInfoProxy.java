/*
 * Gives a DislikeInfo view of values that the constructor fetches once from an invoker. Its one
 * query, getFilterWords, reads a list from the stored values and wraps each element in a
 * FilterWordProxy. Callers therefore get FilterWord objects whose methods forward to the original
 * elements through those proxies.
 */
package com.bytedance.sdk.openadsdk.dislike;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import valueset.ValueSetBuilder;

public class DislikeInfoProxy implements DislikeInfo {
    private final Function<SparseArray<Object>, Object> invoker;
    private ValueSet values = ValueSetBuilder.EMPTY_VALUE_SET;

    public DislikeInfoProxy(Function<SparseArray<Object>, Object> invokerIn) {
        // A null invoker becomes the default function before the request below is sent.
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

    @Override // com.bytedance.sdk.openadsdk.DislikeInfo
    public List<FilterWord> getFilterWords() {
        List<Object> words = this.values.objectValue(243001, List.class);
        // A missing list is treated as empty, so the method never returns null. Each call builds a
        // new list.
        if (words == null) {
            words = new ArrayList(0);
        }
        List<FilterWord> wrappedWords = new ArrayList<>();
        if (!words.isEmpty()) {
            for (Object word : words) {
                // asFunction turns an element that is not a Function into the default function, so
                // such an entry still produces a proxy, but one that calls the default function.
                wrappedWords.add(new FilterWordProxy(ProxyUtils.asFunction(word)));
            }
        }
        return wrappedWords;
    }
}
