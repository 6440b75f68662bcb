/*
 * Checks that getJson puts each of the three set fields under its own property name with the value
 * unchanged.
 */
package co.pelnovia.models

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckerResultTest {
    @Test
    fun getJsonCarriesEveryField() {
        val result = CheckerResult().apply { Id = 7; Ping = 120; Operator = "MCI" }
        val json = result.getJson()
        assertEquals(7, json.getInt("Id"))
        assertEquals(120, json.getInt("Ping"))
        assertEquals("MCI", json.getString("Operator"))
    }
}
