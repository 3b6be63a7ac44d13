/*
 * Exposes a SparseArray as a ValueSet built once in the constructor, and each getter reads one
 * fixed integer key between 262114 and 262118 from it.
 */
package com.bytedance.sdk.openadsdk.mediation.init.response;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.List;

import valueset.ValueSetBuilder;

public class MediationListConfig {
    public final ValueSet valueSet;

    public MediationListConfig(SparseArray<Object> data) {
        this.valueSet = ValueSetBuilder.from(data).build();
    }

    public boolean isFinished() {
        return valueSet.booleanValue(262118);
    }


    public List<String> getIdList() {
        // Only List.class is passed, so element types are not checked here, and a non-String
        // element fails only when it is read as a String.
        return valueSet.objectValue(262114, List.class);
    }

    public List<String> getSecondaryList() {
        return valueSet.objectValue(262115, List.class);
    }

    public boolean isLoaded() {
        return valueSet.booleanValue(262116);
    }

    public boolean isValid() {
        return valueSet.booleanValue(262117);
    }
}
