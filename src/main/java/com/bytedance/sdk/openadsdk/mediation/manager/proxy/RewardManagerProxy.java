/*
 * Implements the reward manager by forwarding every call to one Function. Each method builds a
 * SparseArray with a per-method code from 270001 to 270007 under key -99999987 and the class of
 * the wanted result under key -99999985, passes it to the invoker and adapts the reply. List
 * replies become lists of AdLoadInfoProxy or AdEcpmInfoProxy wrappers, and single replies become
 * one AdEcpmInfoProxy. The invoker is the only state.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.proxy;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.dislike.ProxyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import valueset.ValueSetBuilder;

public class RewardManagerProxy implements MediationRewardManager {

    private final Function<SparseArray<Object>, Object> invoker;

    /**
     * A null invoker falls back to ValueSetBuilder.DEFAULT_FUNCTION, so no call dereferences null.
     */
    public RewardManagerProxy(Function<SparseArray<Object>, Object> invoker) {
        if (invoker == null) {
            invoker = ValueSetBuilder.DEFAULT_FUNCTION;
        }
        this.invoker = invoker;
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270001);
        params.put(-99999985, boolean.class);
        // The reply is unboxed straight to boolean, so the invoker must return a Boolean for code
        // 270001.
        return (boolean) invoker.apply(params);
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270002);
        params.put(-99999985, List.class);
        List<Object> res = (List<Object>) invoker.apply(params);
        // A null reply is treated as an empty list, so callers get an empty list, never null.
        if (res == null) {
            res = new ArrayList<>(0);
        }
        List<MediationAdLoadInfo> list = new ArrayList<>();
        for (Object item : res) {
            // ProxyUtils turns each raw element into a Function before wrapping it, giving one
            // proxy per element in the same order; for example, a reply of three items yields
            // three AdLoadInfoProxy objects.
            list.add(new AdLoadInfoProxy(ProxyUtils.asFunction(item)));
        }
        return list;
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270003);
        params.put(-99999985, List.class);
        List<Object> res = (List<Object>) invoker.apply(params);
        if (res == null) {
            res = new ArrayList<>(0);
        }
        List<MediationAdEcpmInfo> list = new ArrayList<>();
        for (Object item : res) {
            // Same shape as getAdLoadInfo, but each element becomes an AdEcpmInfoProxy.
            list.add(new AdEcpmInfoProxy(ProxyUtils.asFunction(item)));
        }
        return list;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        SparseArray<Object> params = new SparseArray<>(1);
        // The two entries are put in reverse order here, but SparseArray indexes by integer key,
        // so the order does not change the request.
        params.put(-99999985, Object.class);
        params.put(-99999987, 270004);
        // Every call builds a new AdEcpmInfoProxy around the adapted reply.
        return new AdEcpmInfoProxy(ProxyUtils.asFunction(invoker.apply(params)));
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270005);
        params.put(-99999985, List.class);
        List<Object> res = (List<Object>) invoker.apply(params);
        if (res == null) {
            res = new ArrayList<>(0);
        }
        List<MediationAdEcpmInfo> list = new ArrayList<>();
        for (Object item : res) {
            list.add(new AdEcpmInfoProxy(ProxyUtils.asFunction(item)));
        }
        return list;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270006);
        params.put(-99999985, Object.class);
        return new AdEcpmInfoProxy(ProxyUtils.asFunction(invoker.apply(params)));
    }

    @Override
    public void destroy() {
        SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270007);
        params.put(-99999985, Void.class);
        // Whatever the invoker returns is ignored.
        invoker.apply(params);
    }
}
