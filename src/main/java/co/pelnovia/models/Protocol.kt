/*
 * A serializable protocol entry with pricing, usage, flag and its server id.
 */
package co.pelnovia.models

import java.io.Serializable

class Protocol : Serializable {
    var id: Int = 0
    var name: String = ""
    var value: String = ""
    var usage: Int = 0
    var price: Int = 0
    var flag: String = ""
    var serverId: Int = 0
}
