package com.belvetec.ang.util

/** Helpers for the core's plugins. */
object PluginUtil {
    @JvmStatic
    fun lazyValue(): Any = mutableListOf<String>()
}
