package model

import service.GeoPoint
import types.TransportMode

/**
 * 包含路线的基本信息
 */
data class RouteInfo(
    val routeId: String,          //  路径ID
    val startPoint: GeoPoint,         //  起点坐标
    val endPoint: GeoPoint,           //  终点坐标
    val wayPoints: List<GeoPoint>,    //  途经点坐标列表
    val segments: List<Any>,   //  路径段
    val totalDistance: Int,      //  总距离
    val totalTime: Int,          //  总耗时
    val transportMode: TransportMode, //  交通方式
    val tollInfo: TollInfo?,
    val pathPoints: List<GeoPoint>
)
