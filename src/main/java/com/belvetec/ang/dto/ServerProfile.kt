package com.belvetec.ang.dto

/** A server imported from a share link; [link] is the link itself, [configType] its scheme. */
data class ServerProfile(
    val configType: String,
    val remarks: String,
    val address: String,
    val port: Int,
    val link: String,
    val subscriptionId: String = "",
)
