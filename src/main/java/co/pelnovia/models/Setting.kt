/*
 * Serializable settings bag covering ad networks and their targets, API and policy URLs, and
 * connection options. It also holds routing rules, subscription auto-update and connection-time
 * limits, with defaults given inline.
 */
package co.pelnovia.models

import java.io.Serializable

class Setting : Serializable {
    var admobStatus: Boolean = false
    var admobKeys: String = ""
    /**
     * These target strings are val, so Kotlin code can only read them; they keep their empty
     * initializer unless set by reflection.
     */
    val admobRewardTargets: String = ""
    val admobInterstitialTargets: String = ""
    val admobRewardInterstitialTargets: String = ""
    val admobNativeTargets: String = ""
    var fairbidStatus: Boolean = true
    var fairbidKeys: String = ""
    val fairbidInterstitialTargets: String = ""
    val fairbidRewardTargets: String = ""
    var apiUrl: String? = ""
    var policyUrl: String? = ""
    var socialMedia : String? = ""
    var preferIPV6: Boolean = true
    var connectionFromLan: Boolean = true
    var insecure: Boolean = true
    var mux: Boolean = true
    var fragment: Boolean = false
    var showSpeed: Boolean = true
    var subAutoUpdate: Boolean = false
    var subAutoUpdateInterval: Int = 15
    var domainStrategy: String = ""
    var customRuleProxy: String = ""
    var customRuleDirect: String = ""
    var customRuleBlocked: String = ""
    var testUrl: String = ""

    var connectedActivityDuration: Int = 0
        /**
         * Only this class can set it, so outside code sees 0 unless it is filled by reflection.
         */
        private set
    var connectionTimeLimit: Int = 0
    var connectionTimeInit: Int = 0
    var connectionTimeIncentivePolicy: Int = 0
    var v2RaySetting: Boolean = false
    var appSetting: Boolean = false
}
