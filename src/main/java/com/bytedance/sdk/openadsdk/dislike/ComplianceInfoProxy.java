/*
 * Presents compliance details through the ComplianceInfo interface: app name and version,
 * developer, several URLs, registration data and a permissions map. The constructor sends one
 * request to the invoker for a SparseArray of values and builds a ValueSet from it. Each getter is
 * then a lookup in that stored set by a fixed numeric key and never calls the invoker. If the
 * invoker's reply is not a SparseArray, every getter reads from the empty value set.
 */
package com.bytedance.sdk.openadsdk.dislike;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.ComplianceInfo;

import java.util.Map;
import java.util.function.Function;

import valueset.ValueSetBuilder;

public class ComplianceInfoProxy implements ComplianceInfo {
    private final Function<SparseArray<Object>, Object> invoker;
    private ValueSet values = ValueSetBuilder.EMPTY_VALUE_SET;

    public ComplianceInfoProxy(Function<SparseArray<Object>, Object> invokerIn) {
        // The null check comes first because the invoker is used a few lines later in this same
        // constructor.
        this.invoker = invokerIn == null ? ValueSetBuilder.DEFAULT_FUNCTION : invokerIn;
        // action -99999986 asks for the backing values as a SparseArray
        SparseArray<Object> valueSet = new SparseArray<>();
        valueSet.put(-99999987, -99999986);
        valueSet.put(-99999985, SparseArray.class);
        Object rawValues = this.invoker.apply(valueSet);
        // Without this branch, values keeps the empty value set assigned in the field initializer.
        if (rawValues instanceof SparseArray) {
            this.values = ValueSetBuilder.from((SparseArray) rawValues).build();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public String getAppName() {
        return this.values.stringValue(250001);
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public String getAppVersion() {
        return this.values.stringValue(250002);
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public String getDeveloperName() {
        return this.values.stringValue(250003);
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public String getFunctionDescUrl() {
        // The keys do not follow the getters' order: this getter reads 250007, getPrivacyUrl reads
        // 250004 and getPermissionUrl reads 250005. Keep each getter paired with its own key if
        // the methods are moved.
        return this.values.stringValue(250007);
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public String getPermissionUrl() {
        return this.values.stringValue(250005);
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public Map<String, String> getPermissionsMap() {
        // The map is fetched by raw Map class, so the String-to-String typing of the result is
        // unchecked at this point.
        return this.values.objectValue(250006, Map.class);
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public String getPrivacyUrl() {
        return this.values.stringValue(250004);
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public String getRegNumber() {
        // Both registration getters read from the same snapshot as the other getters, using keys
        // 250008 and 250009.
        return this.values.stringValue(250008);
    }

    @Override // com.bytedance.sdk.openadsdk.ComplianceInfo
    public String getRegUrl() {
        return this.values.stringValue(250009);
    }
}
