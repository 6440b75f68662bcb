package com.belvetec.ang.plugin

/** The core's plugins. */
object PluginManager {
    @JvmStatic
    fun lazyValue(): Any = mutableListOf<String>()
}
