/*
 * Collects trajectory segments for each named line and forwards them in index order to an Android
 * Handler. A singleton holds a synchronized map of TraceLine objects. createLine registers a line,
 * putSegment stores a segment list under its index, and sendPending sends each consecutive
 * available segment, then a final result once the last index has gone out. Messages carry "lineID"
 * in their Bundle and use code 100 for a batch, 101 for the result and 102 for a text notice.
 */
package com.amap.api.col._3sl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceManager {
    /**
     * 按名称保存的轨迹线路
     */
    public Map lines = null;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
     */
    public static volatile TraceManager instance;

    public TraceManager() {
        lines = Collections.synchronizedMap(new HashMap());
    }

    public final class TraceLine {
        public int offset = 0;//最后一个分段的序号
        public int lineId = 0;//线路id
        public int nextIndex = 0;//已经结算完的分段数
        public int segmentCount = 0;
        public int sentBatches = 0;//已发送的批次数
        /**
         * Grows with every segment sent and becomes the payload of the final result.
         */
        public List points = new ArrayList();
        public HashMap segments;

        /**
         * 创建一条轨迹线路，记录线路id、最后分段序号及分段集合
         */
        public TraceLine(int id, int totalOffset, int segmentCount, HashMap segments) {
            this.offset = totalOffset;
            this.segments = segments;
            this.lineId = id;
            this.segmentCount = segmentCount;
        }

        /**
         * 已经按批匹配回来，可以按批发送。能发送则发送，
         * 全部发送完后发送结果或无有用的轨迹点消息
         */
        public final void sendPending(Handler handler) {
            // Segments may arrive out of order, so sending resumes from the first unsent index.
            int i = nextIndex;

            for (; i <= offset; i++) {
                List subList = (List) segments.get(i);
                //循环结束条件是轨迹点段序号对应的子列表为空
                if (subList == null) {
                    // Example: with offset 2 and segments 0 and 2 stored, only 0 is sent and the
                    // loop stops here; once 1 arrives, a later call sends 1 and 2.
                    break;
                }
                points.addAll(subList);
                // sendBatch advances nextIndex, which keeps it equal to i.
                sendBatch(handler, subList);
            }
            //已经发送完最后一个分段
            if (nextIndex == offset + 1) {
                // With offset -1 the loop never runs and nextIndex 0 already equals offset+1, so
                // the result step runs with nothing sent and falls back to the failure text.
                sendResult(handler);//发送纠偏结果
            }
        }

        /**
         * 将部分点发送
         * 以及已经发送的段数
         */
        public final void sendBatch(Handler mhandler, List points) {
            Message message = mhandler.obtainMessage();
            message.obj = points;
            message.what = 100;
            message.arg1 = nextIndex;
            Bundle bundle = new Bundle();
            bundle.putInt("lineID", lineId);
            message.setData(bundle);
            mhandler.sendMessage(message);
            // arg1 was set before this increment, so it carries this segment's index.
            nextIndex++;
            sentBatches++;
        }

        /**
         * 发送纠偏结果；若没有已发送的分段，则发送无有用的轨迹点消息
         */
        public final void sendResult(Handler mhandler) {
            if (sentBatches > 0) {//已发送部分不为0
                Message message = mhandler.obtainMessage();
                message.obj = points;
                message.what = 101;
                message.arg1 = TraceUtil.lastIndex(points);
                message.arg2 = segmentCount;
                Bundle bundle = new Bundle();
                bundle.putInt("lineID", lineId);
                message.setData(bundle);
                mhandler.sendMessage(message);
            } else {
                sendLineMessage(mhandler, lineId, "轨迹点太少或距离太近,轨迹纠偏失败");
            }

        }

        public final HashMap getSegments() {
            return segments;
        }
    }

    /**
     * 向指定线路发送提示消息
     */
    public static void sendLineMessage(Handler handler, int lineId, String msg) {
        Message message = handler.obtainMessage();
        message.obj = msg;
        message.what = 102;
        Bundle bundle = new Bundle();
        bundle.putInt("lineID", lineId);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public static TraceManager getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            synchronized (TraceManager.class) {
                if (instance == null) {
                    instance = new TraceManager();
                }
            }
        }
        return instance;
    }

    /***
     * 添加待处理轨迹段到线路的分段集合中
     */
    public final synchronized void putSegment(String traceLine, int i, List subList) {
        if (lines != null) {
            // createLine must have registered this name first, because the looked-up line is used
            // without a null check.
            TraceLine line = (TraceLine) lines.get(traceLine);
            line.getSegments().put(i, subList);
        }
    }

    /**
     * 创建一个轨迹，并且添加到线路中
     */
    public final synchronized void createLine(String traceLine, int id, int totalOffset, int segmentCount) {
        if (lines != null) {
            // Any existing line under the same name is replaced, which drops its stored segments
            // and progress.
            lines.put(traceLine, new TraceLine(id, totalOffset, segmentCount, new HashMap(16)));
        }
    }

    /***
     * 获取这条轨迹
     *
     * @param traceLine 一条线路
     */
    public final synchronized TraceLine getLine(String traceLine) {
        if (lines != null) {
            // Returns null for a name that was never created.
            return ((TraceLine) lines.get(traceLine));
        } else {
            return null;
        }
    }
}
