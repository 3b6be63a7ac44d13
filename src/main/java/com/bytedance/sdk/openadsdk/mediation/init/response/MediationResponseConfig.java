/*
 * Holds one mediation response as a ValueSet built once from the given SparseArray, with each
 * getter reading a fixed key between 264101 and 264111. Booleans, strings, the map and the JSON
 * object come straight from the ValueSet. The nested sub-config is stored as a raw SparseArray and
 * is only wrapped when it is asked for.
 */
package com.bytedance.sdk.openadsdk.mediation.init.response;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

import valueset.ValueSetBuilder;

import org.json.JSONObject;

public class MediationResponseConfig {
    public final ValueSet valueSet;

    public MediationResponseConfig(SparseArray<Object> data) {
        this.valueSet = ValueSetBuilder.from(data).build();
    }

    public String getPlatformName() {
        return valueSet.objectValue(264101, String.class);
    }

    public boolean isSuccess() {
        return valueSet.booleanValue(264102);
    }

    public MediationSubConfig getSubConfig() {
        // A null entry yields null instead of a wrapper. Otherwise each call builds a new
        // MediationSubConfig with its own ValueSet, so two calls return two distinct objects.
        SparseArray<Object> data = valueSet.objectValue(264103, SparseArray.class);
        return data == null ? null : new MediationSubConfig(data);
    }

    public Map<String, Object> getLocalExtras() {
        return valueSet.objectValue(264104, Map.class);
    }

    public boolean isCached() {
        return valueSet.booleanValue(264105);
    }

    public JSONObject getExtraJson() {
        return valueSet.objectValue(264106, JSONObject.class);
    }

    public String getRitId() {
        return valueSet.objectValue(264107, String.class);
    }

    public boolean isHeadBidding() {
        return valueSet.booleanValue(264108);
    }

    public boolean isTimeout() {
        return valueSet.booleanValue(264109);
    }

    public boolean isBiddingEnabled() {
        return valueSet.booleanValue(264110);
    }

    public String getMarkKey() {
        return valueSet.objectValue(264111, String.class);
    }
}
