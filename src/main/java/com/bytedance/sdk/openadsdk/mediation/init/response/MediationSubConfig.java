/*
 * Reads the nested part of a mediation response from a ValueSet built once from a SparseArray,
 * with one getter per fixed key from 265001 to 265007. Getter order differs from key order: slot
 * name, bid token and creative ID use 265001 to 265003, and URL type, app name and host name use
 * 265004 to 265006.
 */
package com.bytedance.sdk.openadsdk.mediation.init.response;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

import valueset.ValueSetBuilder;

/**
 * {@link MediationResponseConfig } 的子对象配置，做为 {@link MediationResponseConfig#getSubConfig }  返回值
 */
public class MediationSubConfig {
    public final ValueSet valueSet;

    public MediationSubConfig(SparseArray<Object> data) {
        this.valueSet = ValueSetBuilder.from(data).build();
    }

    public int getUrlType() {
        return valueSet.intValue(265004);
    }

    public String getAppName() {
        return valueSet.objectValue(265005, String.class);
    }

    public String getHostName() {
        return valueSet.objectValue(265006, String.class);
    }

    public String getSlotName() {
        return valueSet.objectValue(265001, String.class);
    }

    public String getBidToken() {
        return valueSet.objectValue(265002, String.class);
    }

    public String getCreativeId() {
        return valueSet.objectValue(265003, String.class);
    }

    public Map<String, String> getExtraMap() {
        return valueSet.objectValue(265007, Map.class);
    }
}
