/*
 * Stores servers across three MMKV stores keyed by guid: a JSON array of guids under one key gives
 * their order, and per-guid JSON holds each profile and each affiliation record. addServer writes
 * the profile before appending its guid; removeServer clears the guid from all three stores.
 */
package com.belvetec.ang.handler

import com.belvetec.ang.dto.ServerAffiliationInfo
import com.belvetec.ang.dto.ServerProfile
import app.settings.LazySupplier
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.UUID
import lazy.LazyValue

/**
 * The app's server storage in MMKV: the ordered guid list, each server's profile and each
 * server's affiliation info (its test delay).
 */
object MmkvManager {
    private const val KEY_SERVERS = "servers"

    private val serverListStorage by LazyValue<MMKV>(LazySupplier(13))
    private val profileStorage by LazyValue<MMKV>(LazySupplier(14))
    private val affiliationStorage by LazyValue<MMKV>(LazySupplier(15))
    private val gson by LazyValue<Gson>(LazySupplier(16))

    @JvmStatic
    fun firstLazyValue(): Any = MMKV.mmkvWithID("SERVER_LIST")

    @JvmStatic
    fun secondLazyValue(): Any = MMKV.mmkvWithID("SERVER_PROFILE")

    @JvmStatic
    fun thirdLazyValue(): Any = MMKV.mmkvWithID("SERVER_AFFILIATION")

    @JvmStatic
    fun fourthLazyValue(): Any = Gson()

    @JvmStatic
    fun fifthLazyValue(): Any = MMKV.mmkvWithID("SUBSCRIPTION")

    @JvmStatic
    fun sixthLazyValue(): Any = MMKV.mmkvWithID("ASSET")

    @JvmStatic
    fun seventhLazyValue(): Any = MMKV.mmkvWithID("SETTING")

    fun decodeServerList(): MutableList<String> {
        val json = serverListStorage.decodeString(KEY_SERVERS, "")
        // An absent or empty value gives an empty mutable list, never null.
        if (json.isNullOrEmpty()) return mutableListOf()
        // Gson decodes the array, and toMutableList lets removeServer drop entries before saving.
        return gson.fromJson(json, Array<String>::class.java).toMutableList()
    }

    fun saveServerList(serverList: List<String>) {
        serverListStorage.encode(KEY_SERVERS, gson.toJson(serverList))
    }

    fun decodeServerConfig(guid: String): ServerProfile? {
        val json = profileStorage.decodeString(guid, "")
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, ServerProfile::class.java)
    }

    /** Stores a new server at the end of the list and returns its guid. */
    fun addServer(profile: ServerProfile): String {
        // A random UUID without dashes, 32 hex characters, keys the server in every store.
        val guid = UUID.randomUUID().toString().replace("-", "")
        profileStorage.encode(guid, gson.toJson(profile))
        // Rewrites the whole list on each add; adding n servers rereads and rewrites it n times.
        saveServerList(decodeServerList() + guid)
        return guid
    }

    fun removeServer(guid: String) {
        val serverList = decodeServerList()
        // The list is rewritten only if the guid was in it, but both per-guid entries are removed
        // either way.
        if (serverList.remove(guid)) saveServerList(serverList)
        profileStorage.removeValueForKey(guid)
        affiliationStorage.removeValueForKey(guid)
    }

    /** Removes every stored server and returns how many there were. */
    fun removeAllServer(): Int {
        val serverList = decodeServerList()
        // The count comes from the list read first, even though each removeServer call rereads the
        // list.
        serverList.forEach { removeServer(it) }
        return serverList.size
    }

    fun decodeServerAffiliationInfo(guid: String): ServerAffiliationInfo? {
        val json = affiliationStorage.decodeString(guid, "")
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, ServerAffiliationInfo::class.java)
    }

    fun encodeServerTestDelayMillis(guid: String, testDelayMillis: Long) {
        // The first test of a guid creates its record; later ones overwrite the delay in place.
        val info = decodeServerAffiliationInfo(guid) ?: ServerAffiliationInfo()
        info.testDelayMillis = testDelayMillis
        affiliationStorage.encode(guid, gson.toJson(info))
    }
}
