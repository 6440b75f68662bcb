package com.belvetec.ang.handler

import com.google.gson.Gson

/** Moves stored data from older formats. */
object MigrateManager {
    @JvmStatic
    fun lazyValue(): Any = Gson()
}
