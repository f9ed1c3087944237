package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri

/**
 * Hands the file to the system DownloadManager, which saves it in the type's public folder and
 * shows its own notification when done.
 */
class MediaDownloader(private val context: Context) {

    /**
     * Returns DownloadManager's id for the queued request; the download finishes later.
     */
    fun download(url: String, type: MediaType): Long {
        val uri = Uri.parse(url)
        // A URL with no path segment is saved as "media_" plus the current epoch milliseconds.
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(type.directory, uri.lastPathSegment ?: "media_${System.currentTimeMillis()}")

        return (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
