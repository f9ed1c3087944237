/*
 * Hashes each signing certificate of the running package with SHA-1, Base64-encodes each hash, and
 * joins the results with colons. Returns an empty string if the package lookup fails or SHA-1 is
 * unavailable.
 */
package app.security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignature {

    // Safely derive the app's SHA-1 fingerprint as Base64
    @JvmStatic
    fun getAppSignature(ctx: Context): String {
        return try {
            val info = ctx.packageManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            )
            val builder = StringBuilder()
            val digest = MessageDigest.getInstance("SHA1")
            for (sig in info.signatures) {
                digest.update(sig.toByteArray())
                // digest() resets the MessageDigest, so each entry covers only its own signature's
                // bytes. Base64.DEFAULT ends each encoded piece with a line break before the
                // colon.
                val b64 = Base64.encodeToString(digest.digest(), Base64.DEFAULT)
                builder.append(b64).append(":") // separate multiple signatures, if any
            }
            // With no signatures nothing is appended, so no trailing colon needs trimming and the
            // result is empty.
            if (builder.isNotEmpty()) {
                // remove trailing colon
                builder.setLength(builder.length - 1)
            }
            builder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
