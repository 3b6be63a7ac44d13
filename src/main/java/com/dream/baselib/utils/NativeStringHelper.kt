package com.dream.baselib.utils

import com.dream.nativelib.NativeLib

/**
 * 通过 NativeLib 对字符串做转换。
 */
object NativeStringHelper {

    /**
     * 调用 NativeLib.b 转换字符串。
     */
    fun nativeTransform(input: String): String = NativeLib.b(input)

    /**
     * 调用 NativeLib.m 转换字符串，出错时返回空字符串。
     */
    fun nativeTransformSafe(input: String): String = try {
        // Only Exception is caught, so Errors such as UnsatisfiedLinkError still propagate.
        NativeLib.m(input)
    } catch (_: Exception) {
        ""
    }
}
