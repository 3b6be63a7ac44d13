/*
 * Bridges FilterWord calls in both directions across a SparseArray message boundary. When built
 * from an invoker, each FilterWord method packs an action id, an expected return type and any
 * argument into a SparseArray, then returns the invoker's answer. When built from a real
 * FilterWord, the object itself acts as the Function the other side calls: apply passes the
 * SparseArray to dispatch, which reads the action id and calls the matching method on the wrapped
 * word. addOption uses both roles, because it sends the new option wrapped so the receiver can
 * call back into it.
 */
package com.bytedance.sdk.openadsdk.dislike;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import valueset.ValueSetBuilder;

public final class FilterWordProxy implements FilterWord, Function {
    /**
     * Only the FilterWord constructor sets this field. It stays null for invoker-backed instances,
     * and in that case dispatch returns null for every request.
     */
    private FilterWord filterWord;
    private final Function<SparseArray<Object>, Object> invoker;

    public FilterWordProxy(FilterWord filterWord) {
        this.filterWord = filterWord;
        // A wrapped local word has no remote side, so this object's own FilterWord methods go to
        // the default function.
        this.invoker = ValueSetBuilder.DEFAULT_FUNCTION;
    }

    public FilterWordProxy(Function<SparseArray<Object>, Object> invokerIn) {
        this.invoker = invokerIn == null ? ValueSetBuilder.DEFAULT_FUNCTION : invokerIn;
    }

    @Override // com.bytedance.sdk.openadsdk.FilterWord
    public void addOption(FilterWord filterWord) {
        // key -99999987 holds the action id, key -99999985 the expected return type
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 241101);
        valueSet.put(-99999985, Void.class);
        // The option is wrapped in a FilterWordProxy, which is itself a Function, so the receiver
        // can reach the option's methods through dispatch.
        valueSet.put(0, new FilterWordProxy(filterWord));
        this.invoker.apply(valueSet);
    }

    @Override
    public Object apply(Object valueSet) {
        // The cast assumes the argument is a SparseArray. Any other type throws
        // ClassCastException.
        return dispatch((SparseArray) valueSet);
    }

    public Object dispatch(SparseArray<Object> valueSet) {
        if (this.filterWord == null) {
            return null;
        }
        ValueSet converted = ValueSetBuilder.from(valueSet).build();
        // Ids 241101 through 241108 map, in order, to addOption, setIsSelected, getId, getName,
        // getIsSelected, hasSecondOptions, isValid and getOptions. Any other id returns null.
        int valueInt = converted.intValue(-99999987);
        if (valueInt == 241101) {
            Object raw = converted.objectValue(0, Object.class);
            // The incoming option arrives as a plain object and is rewrapped so the local word can
            // treat it as a FilterWord. For example, a proxy sent by addOption is already a
            // Function and is used as it is.
            this.filterWord.addOption(new FilterWordProxy(ProxyUtils.asFunction(raw)));
            return null;
        } else if (valueInt == 241102) {
            this.filterWord.setIsSelected(converted.booleanValue(0));
            return null;
        } else if (valueInt == 241103) {
            return this.filterWord.getId();
        } else {
            if (valueInt == 241104) {
                return this.filterWord.getName();
            }
            if (valueInt == 241105) {
                // The boolean results are boxed because apply returns Object. The calling proxy
                // unboxes them in its getIsSelected, hasSecondOptions and isValid.
                return Boolean.valueOf(this.filterWord.getIsSelected());
            } else if (valueInt == 241106) {
                return Boolean.valueOf(this.filterWord.hasSecondOptions());
            } else if (valueInt == 241107) {
                return Boolean.valueOf(this.filterWord.isValid());
            } else if (valueInt != 241108) {
                return null;
            } else {
                // The option list is returned without wrapping. The calling side's getOptions
                // wraps each element when it receives the list.
                return this.filterWord.getOptions();
            }
        }
    }

    @Override // com.bytedance.sdk.openadsdk.FilterWord
    public String getId() {
        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 241103);
        valueSet.put(-99999985, String.class);
        return (String) this.invoker.apply(valueSet);
    }

    @Override // com.bytedance.sdk.openadsdk.FilterWord
    public boolean getIsSelected() {
        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 241105);
        valueSet.put(-99999985, Boolean.TYPE);
        // Unboxing throws NullPointerException if the invoker answers null, as dispatch does on a
        // proxy that wraps no word.
        return ((Boolean) this.invoker.apply(valueSet)).booleanValue();
    }

    @Override // com.bytedance.sdk.openadsdk.FilterWord
    public String getName() {
        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 241104);
        valueSet.put(-99999985, String.class);
        return (String) this.invoker.apply(valueSet);
    }

    @Override // com.bytedance.sdk.openadsdk.FilterWord
    public List<FilterWord> getOptions() {
        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 241108);
        valueSet.put(-99999985, List.class);
        // A null answer is treated as an empty list. Every element is then wrapped the same way
        // DislikeInfoProxy.getFilterWords wraps its elements.
        List<Object> options = (List) this.invoker.apply(valueSet);
        if (options == null) {
            options = new ArrayList(0);
        }
        List<FilterWord> wrappedOptions = new ArrayList<>();
        if (!options.isEmpty()) {
            for (Object element : options) {
                wrappedOptions.add(new FilterWordProxy(ProxyUtils.asFunction(element)));
            }
        }
        return wrappedOptions;
    }

    @Override // com.bytedance.sdk.openadsdk.FilterWord
    public boolean hasSecondOptions() {
        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 241106);
        valueSet.put(-99999985, Boolean.TYPE);
        return ((Boolean) this.invoker.apply(valueSet)).booleanValue();
    }

    @Override // com.bytedance.sdk.openadsdk.FilterWord
    public boolean isValid() {
        SparseArray<Object> valueSet = new SparseArray<>(1);
        valueSet.put(-99999987, 241107);
        valueSet.put(-99999985, Boolean.TYPE);
        return ((Boolean) this.invoker.apply(valueSet)).booleanValue();
    }

    @Override // com.bytedance.sdk.openadsdk.FilterWord
    public void setIsSelected(boolean isSelected) {
        SparseArray<Object> valueSet = new SparseArray<>(2);
        valueSet.put(-99999987, 241102);
        valueSet.put(-99999985, Void.class);
        // The flag goes in slot 0, which is where dispatch reads it with booleanValue(0).
        valueSet.put(0, Boolean.valueOf(isSelected));
        this.invoker.apply(valueSet);
    }
}
