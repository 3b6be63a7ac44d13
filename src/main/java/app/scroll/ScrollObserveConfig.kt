/*
 * Holds scroll-observation settings: a minimum offset defaulting to 30 and a callback on each
 * ViewExposureParam, defaulting to true.
 */
package app.scroll

import com.bytedance.applog.exposure.ViewExposureParam

import app.observe.ScrollObserveConfigApi

data class ScrollObserveConfig(
    val minOffset: Int = 30,
    // 该回调入参为 ViewExposureParam
    val scrollCallback: (param: ViewExposureParam) -> Boolean = {true}
) : ScrollObserveConfigApi
