/*
 * A serializable token string and integer type, defaulting to empty and zero.
 */
package co.pelnovia.models

import java.io.Serializable

class CheckIntegrityResponse : Serializable {
    var token: String = ""
    var type: Int = 0
}
