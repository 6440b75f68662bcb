/*
 * Adds a nullable-string check that is true only for one or more characters.
 */
package com.belvetec.ang.extension

fun String?.isNotNullEmpty(): Boolean = !isNullOrEmpty()
