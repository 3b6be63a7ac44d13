package com.dream.baselib.utils

object ReflectionHelper {
    fun hasClass(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** A new instance through the class's no-argument constructor. */
    fun newInstance(className: String): Any = Class.forName(className).getDeclaredConstructor().newInstance()
}
