/*
 * Reports whether the app holds every permission listed, stopping at the first one that is denied.
 * With no permissions passed, all returns true.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionChecker {
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
            permissions
                    .all { permission: String ->
                        // WRITE_EXTERNAL_STORAGE counts as granted from API 29 on
                        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // WRITE_EXTERNAL_STORAGE is treated as granted here, without calling
                            // checkSelfPermission.
                            return@all true
                        }
                        return@all ContextCompat
                                .checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                    }
}
