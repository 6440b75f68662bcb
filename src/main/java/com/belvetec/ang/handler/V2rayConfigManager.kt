package com.belvetec.ang.handler

import com.google.gson.Gson

/** Builds the core's config from a server. */
object V2rayConfigManager {
    @JvmStatic
    fun lazyValue(): Any = Gson()
}
