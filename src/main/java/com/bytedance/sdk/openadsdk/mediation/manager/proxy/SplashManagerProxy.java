/*
 * Implements the splash manager as a thin forwarder to a single Function. Each method puts a
 * per-method code from 270001 to 270007 under key -99999987 and the class of the expected result
 * under key -99999985 into a new SparseArray, then hands it to the invoker. List replies are
 * mapped element by element to AdLoadInfoProxy or AdEcpmInfoProxy, and single replies are wrapped
 * in one AdEcpmInfoProxy. No state is held apart from the invoker.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.proxy;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.bytedance.sdk.openadsdk.dislike.ProxyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import valueset.ValueSetBuilder;

public class SplashManagerProxy implements MediationSplashManager {

    private final Function<SparseArray<Object>, Object> invoker;

    /**
     * A null invoker is replaced by ValueSetBuilder.DEFAULT_FUNCTION, so later calls never dereference null.
     */
    public SplashManagerProxy(Function<SparseArray<Object>, Object> invoker) {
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
        // The cast unboxes the reply directly, so the invoker has to answer code 270001 with a
        // Boolean.
        return (boolean) invoker.apply(params);
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270002);
        params.put(-99999985, List.class);
        List<Object> res = (List<Object>) invoker.apply(params);
        // A null reply is replaced by an empty list, so this method returns an empty list rather
        // than null.
        if (res == null) {
            res = new ArrayList<>(0);
        }
        List<MediationAdLoadInfo> list = new ArrayList<>();
        for (Object item : res) {
            // Each element is adapted to a Function by ProxyUtils and wrapped in order; for
            // example, a two-item reply gives a two-item list of AdLoadInfoProxy.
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
            // Works like getAdLoadInfo except that elements are wrapped as AdEcpmInfoProxy.
            list.add(new AdEcpmInfoProxy(ProxyUtils.asFunction(item)));
        }
        return list;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        SparseArray<Object> params = new SparseArray<>(1);
        // Entries are added in the opposite order, which is harmless because SparseArray keeps
        // them by integer key.
        params.put(-99999985, Object.class);
        params.put(-99999987, 270004);
        // A fresh AdEcpmInfoProxy is created on each call.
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
        // The invoker's return value is discarded.
        invoker.apply(params);
    }
}
