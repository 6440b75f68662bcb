/*
 * importBatchConfig trims each line and hands it to parseShareLink, which extracts remarks, host
 * and port and lets profile validate them; each valid result goes to MmkvManager.addServer. Any
 * parsing error, such as bad Base64 or JSON, drops just that line.
 */
package com.belvetec.ang.handler

import android.net.Uri
import android.util.Base64
import com.belvetec.ang.dto.ServerProfile
import org.json.JSONObject

/** Imports servers from share links (vmess://, vless://, trojan://, ss://). */
object AngConfigManager {

    /**
     * Stores a server for each line of [servers] that is a share link it can read and returns how
     * many it stored; other lines are skipped. Without [append], the servers of [subscriptionId]
     * are replaced.
     */
    fun importBatchConfig(servers: String?, subscriptionId: String, append: Boolean): Int {
        if (servers.isNullOrBlank()) return 0
        if (!append) {
            // Matches by each stored profile's subscriptionId; a guid whose profile can't be read
            // never matches, so it is kept.
            MmkvManager.decodeServerList()
                .filter { MmkvManager.decodeServerConfig(it)?.subscriptionId == subscriptionId }
                .forEach { MmkvManager.removeServer(it) }
        }
        var count = 0
        servers.lines().forEach { line ->
            val profile = parseShareLink(line.trim(), subscriptionId) ?: return@forEach
            MmkvManager.addServer(profile)
            count++
        }
        return count
    }

    private fun parseShareLink(link: String, subscriptionId: String): ServerProfile? = try {
        val scheme = link.substringBefore("://", "").lowercase()
        // Everything from '#' is cut off, so remarks never mix into host or port; a link without
        // "://" gets an empty scheme and is rejected.
        val body = link.substringAfter("://").substringBefore('#')
        if (scheme == "vmess") {
            val json = JSONObject(decodeBase64(body))
            profile(scheme, json.optString("ps"), json.optString("add"), json.optString("port"), link, subscriptionId)
        } else {
            // "userinfo@host:port/path?query"; ss may also be BASE64(method:password@host:port)
            val authority = when (scheme) {
                "vless", "trojan" -> body
                "ss" -> if (body.contains('@')) body else decodeBase64(body)
                else -> return null
            }.substringBefore('?').substringAfterLast('@').substringBefore('/')
            // For "id@[::1]:443" the authority is "[::1]:443": before the last colon, unbracketed,
            // gives host "::1", after it the port "443". No colon yields a blank host.
            val address = authority.substringBeforeLast(':', "").removeSurrounding("[", "]")
            val remarks = Uri.decode(link.substringAfter('#', ""))
            profile(scheme, remarks, address, authority.substringAfterLast(':', ""), link, subscriptionId)
        }
    } catch (e: Exception) {
        null
    }

    private fun profile(
        scheme: String, remarks: String, address: String, port: String, link: String, subscriptionId: String,
    ): ServerProfile? {
        val portNumber = port.toIntOrNull()
        if (address.isBlank() || portNumber == null || portNumber !in 1..65535) return null
        return ServerProfile(scheme, remarks, address, portNumber, link, subscriptionId)
    }

    /**
     * Maps URL-safe '-' and '_' to '+' and '/', so either Base64 alphabet decodes.
     */
    private fun decodeBase64(text: String): String =
        String(Base64.decode(text.trim().replace('-', '+').replace('_', '/'), Base64.DEFAULT), Charsets.UTF_8)
}
