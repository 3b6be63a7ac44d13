package navigation

/**
 * 导航配置参数
 */
data class NavigationConfig(
    // 地图API密钥
    val apiKey: String,
    
    // 调试模式
    val debug: Boolean = false,
    
    // 定位间隔
    val locationInterval: Long = 0L,
    
    // 是否使用GPS定位
    val useGps: Boolean = true,
    
    // 是否使用网络定位
    val useNetwork: Boolean = true,
    
    // 定位超时时间
    val locationTimeout: Long = 10000L,
    
    // 地图缩放级别
    val mapZoomLevel: Float = 15.0f,
    
    // 搜索范围半径
    val searchRadius: Int = 5000,

    // 是否启用交通事件
    val enableTrafficEvents: Boolean = false,

    // 是否启用电子眼检测
    val enableCameraDetection: Boolean = false,

    // 电子眼检测范围
    val cameraDetectionRange: Long = 0L,

    // 电子眼提醒距离
    val cameraAlertDistance: Float = 0f,

    // 交通事件范围
    val trafficEventRange: Int = 0
)
