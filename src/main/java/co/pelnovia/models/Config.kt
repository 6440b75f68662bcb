/*
 * A serializable pair of strings, key and value, both empty by default.
 */
package co.pelnovia.models

import java.io.Serializable

class Config : Serializable {
    var key: String = ""
    var value: String = ""
}
