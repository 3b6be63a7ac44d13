package model

import service.GeoPoint

/**
 * POI搜索的数据类
 */
data class PoiInfo(
    val id: String,              //      POI ID
    val name: String,            //      POI名称
    val address: String,         //      POI地址
    val location: GeoPoint,      //      POI位置坐标
    val typeCode: String = "",   //      POI类型编码
    val typeDescription: String = "", //  POI类型描述
    val phone: String = "",      //      联系电话
    val distance: Int = 0,       //      距离
    val postCode: String = "",   //      邮政编码
    val website: String = "",    //      网站地址
    val email: String = "",      //      电子邮箱
    val province: String = "",   //      所属省份
    val city: String = "",       //      所属城市
    val district: String = "",   //      所属区县
    val direction: String = "",  //      相对方向
    val hasIndoorMap: Boolean = false, // 是否有室内地图
    val businessHours: String = "",   //  营业时间
    val rating: String = "",     //      评分
    val priceLevel: String = "", //  价格等级
    val imageUrls: List<String> = emptyList(), // 图片URL列表
    val parkingType: String = "", // 停车场类型
    val englishName: String = "", // 英文名称
    val englishAddress: String = ""// 英文地址
)
