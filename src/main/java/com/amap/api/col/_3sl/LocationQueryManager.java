/*
 * Runs location queries through one shared instance. Each call compares the requested point with
 * the last accepted one and, when it is far enough away, asks PositionLookup and ScanListProvider
 * for data. If either source answers, CacheUpdater refreshes currentLocation and ResultBuilder
 * turns the data into a LocationResult with code 0. lastLocation and lastQueryTime are recorded
 * for every accepted query, even one that yields no result.
 */
package com.amap.api.col._3sl;

import android.os.SystemClock;

import java.util.List;

/**
 * 定位查询协调器（单例）
 */
public final class LocationQueryManager {

    /**
     * 定位请求参数容器
     */
    public static final class QueryParams {
        public GeoPoint location;
        public byte type;
        public long time;
        public long interval;
        public List wifiList;
        public List cells;
        public boolean allowCache;
        public long maxAge;
        public String address;
        public boolean needAddress;
    }

    public GeoPoint currentLocation = new GeoPoint();

    public PositionLookup locator = new PositionLookup();
    public ScanListProvider scanListProvider = new ScanListProvider();
    public ResultBuilder resultBuilder = new ResultBuilder();

    public long lastQueryTime;
    /**
     * Null until the first query, so the first call always performs a lookup.
     */
    public GeoPoint lastLocation;

    public static volatile LocationQueryManager instance;

    public static Object initLock = new Object();

    /**
     * 双重检查锁创建单例
     */
    public static LocationQueryManager getInstance() {
        // instance must be volatile so this unlocked check sees a fully built object; the second
        // check stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (initLock) {
                if (instance == null) {
                    instance = new LocationQueryManager();
                }
            }
        }
        return instance;
    }

    /**
     * 执行定位查询；与上次查询位置相距不足10米时跳过并返回null
     */
    public final LocationResult queryLocation(QueryParams params) {
        if (params == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();

        LocationResult result = null;
        GeoPoint refPoint = lastLocation;
        // lastLocation changes only on accepted queries, so small steps add up: points 4, 8 and 12
        // along a line from the last accepted point give null, null and then a lookup at 12.
        if (refPoint == null || params.location.distanceTo(refPoint) >= 10.0) {
            PositionLookup.LookupResult hit = locator.lookup(params.location,
                    params.needAddress, params.type, params.address, params.wifiList);
            List scanList = scanListProvider.query(params.location, params.cells,
                    params.allowCache, params.interval, now);

            // When both sources return null, result stays null, but the location is still recorded
            // below, so a retry at the same spot is skipped.
            if (hit != null || scanList != null) {
                CacheUpdater.update(currentLocation, params.location, params.maxAge, now);
                result = new LocationResult(0,
                    resultBuilder.build(currentLocation, hit, params.time, scanList));
            }

            lastLocation = params.location;
            // Uses the monotonic clock, while the providers receive wall-clock time in now.
            lastQueryTime = elapsedRealtime;
        }

        return result;
    }
}
