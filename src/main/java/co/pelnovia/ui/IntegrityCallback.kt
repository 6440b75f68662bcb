package co.pelnovia.ui

/** Told when the integrity-token request fails. */
fun interface IntegrityCallback {
    fun onError(error: Exception)
}
