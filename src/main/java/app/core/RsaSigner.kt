/*
 * Produces a time-based token for the backend: the current GMT time in whole seconds plus a fixed
 * suffix, encrypted with an embedded RSA public key and returned as Base64. createSignedTimestamp
 * builds the text, and encrypt performs the RSA step. PKCS#1 v1.5 padding is random, so two calls
 * in the same second still give different output.
 */
package app.core

import android.util.Base64
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher

object RsaSigner {

    private fun encrypt(inputBytes: ByteArray): String {
        val sourceEncodedKey: String =
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnj/g+uFe3HW7wCWD4fi+5+q4f" +
                "qehvPQuQD0qtOcwQgodhF5COrX01y7bdwphKBWk9gfR/ApSbq8Qtq/MXT3EIELgf" +
                "KzAyhicf7GqJJjXqTZLmgpk5xWUWNdkmmCGUX91ZRq1yLKSjnSmpJxFY4bLHPaTP" +
                "+DKxmXY8z3UInAVixwIDAQAB"

        // The Base64 text decodes to an X.509 SubjectPublicKeyInfo encoding, which is what
        // X509EncodedKeySpec expects.
        val decodedBytes = Base64.decode(sourceEncodedKey, Base64.NO_WRAP)

        val keyFactory = KeyFactory.getInstance("RSA")
        val x509KeySpec = X509EncodedKeySpec(decodedBytes)
        val publicKey = keyFactory.generatePublic(x509KeySpec)

        val rsaPublicKey = publicKey as RSAPublicKey

        // With PKCS#1 v1.5 padding, the input must be at least 11 bytes shorter than the key
        // length in bytes.
        val cipher:Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)

        val outputBytes = cipher.doFinal(inputBytes)
        return Base64.encodeToString(outputBytes, Base64.NO_WRAP)
    }

    fun createSignedTimestamp():String{
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        val timestampString =  sdf.format(Date())
        // Formatting and parsing the time back drops the milliseconds, so 12:00:05.900 GMT and
        // 12:00:05.000 give the same epoch value after dividing by 1000.
        val date = sdf.parse(timestampString)
        val epoch = date!!.time / 1000

        // The seconds value and the fixed suffix are joined with a colon before UTF-8 encoding.
        val verificationString = epoch.toString() + ":BACKEND_KEY_PLACEHOLDER"
        val verificationBytes = verificationString.toByteArray(Charsets.UTF_8)
        return encrypt(verificationBytes)
    }
}
