/*
 * Checks that opening the main screen twice after one paid subscription leaves that number in the
 * purchased-numbers cache exactly once. One helper posts the subscription straight to the test
 * server. Another builds the main activity in Robolectric and drains the main looper until the
 * cache fills or five seconds pass.
 */
package jobs

import android.content.Intent
import android.os.Looper
import app.core.PurchasedNumbersCache
import com.solvetor.secondsms.ui._main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHarness

class PurchasedNumbersTest : AppHarness() {

    // The subscription a paid Play purchase makes on the server, as the paywall sends it.
    private fun subscribe(number: String) {
        // Marks the token as paid on the server before the subscribe request below, which uses
        // that same token.
        server.markPaid("token-1")
        // The plus sign is escaped by hand, because a raw plus in a query string is read as a
        // space.
        val url = server.baseUrl() + "plans/subscribe?plan_id=2&transaction_id=GPA.1&original_transaction_id=GPA.1" +
            "&purchase_token=token-1&phone_number=" + number.replace("+", "%2B") + "&area_id=201"
        val request = Request.Builder().url(url).post(ByteArray(0).toRequestBody())
            .header("Device-Id", "test-device").header("Second-Layer-Auth", "signed").build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"success\":true")) }
    }

    private fun openMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val waitUntil = System.currentTimeMillis() + 5000
        // Loading can finish after setup returns, so the loop drains the looper and sleeps until
        // the cache has entries. Once five seconds pass it falls through to the assertions.
        while (PurchasedNumbersCache.getNumbers().isEmpty() && System.currentTimeMillis() < waitUntil) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more drain lets work posted by the last load finish before the cache is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadingTheNumbersTwiceKeepsEachOnce() {
        subscribe("+12015550101")
        openMainScreen()
        openMainScreen()
        assertEquals(listOf("+12015550101"), PurchasedNumbersCache.getNumbers().map { it.number })
        assertEquals(false, PurchasedNumbersCache.hasMultipleNumbers())
    }
}
