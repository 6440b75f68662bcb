package com.belvetec.ang.dto

/** What the app learns about a server besides its profile: the last test delay (<= 0: dead). */
data class ServerAffiliationInfo(var testDelayMillis: Long = 0L)
