package co.pelnovia.models

import java.io.Serializable

/** The sponsor shown on the main screen; a click opens [url]. */
class Sponsor : Serializable {
    var label: String = ""
    var title: String = ""
    var description: String = ""
    var url: String = ""
}
