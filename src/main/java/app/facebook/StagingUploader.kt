package app.facebook

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import b2.a_2
import b2.f0_2
import b2.z_2
import com.facebook.FacebookException
import java.io.File
import s2.l0_2

/**
 * Builds requests that upload an image to "me/staging_resources".
 */
object StagingUploader {
    /**
     * Prepares to upload a file to the staging area.
     *
     * @param accessToken the access token to use, may be null
     * @param imageFile the contents of this file will be uploaded as the
     * stagedImage
     * @param callback the method to call on completion
     * @return the request that, if executed, will upload the given file
     */
    @JvmStatic
    fun startUploadFromFile(
        accessToken: a_2?, imageFile: File?,
        callback: z_2.b_2?,
    ): z_2 {
        // The descriptor is opened here, before any request exists, so a missing or unreadable
        // file fails at this call rather than when the request runs.
        val pfd = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY)
        // The upload is always labelled image/png, whatever the file's real format.
        val staging = z_2.g_2(pfd, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", staging)
        return z_2(accessToken, "me/staging_resources", parameters, f0_2.POST, callback)
    }


    /**
     * Prepares to upload an image to the staging area.
     *
     * @param accessToken the access token to use, may be null
     * @param imageUri a file:// or content:// Uri of the image for the stagedImage
     * @param callback the method to call on completion
     * @return the request that, if executed, will upload the given image
     */
    @JvmStatic
    fun startUploadFromUri(
        accessToken: a_2?, imageUri: Uri,
        callback: z_2.b_2?,
    ): z_2 {
        val path = imageUri.path
        // A file Uri with no path is not treated as a file; it falls through to the content check
        // and then to the exception.
        if (l0_2.b0(imageUri) && path != null) {
            return startUploadFromFile(
                accessToken, File(path), callback
            )
        } else if (l0_2.Y(imageUri)) {
            // Content Uris are handed over as the Uri itself, so the stream is opened later, when
            // the request is executed.
            val staging = z_2.g_2(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", staging)
            return z_2(
                accessToken, "me/staging_resources", parameters,
                f0_2.POST, callback
            )
        } else {
            // Any scheme other than file or content is rejected here, before a request is built.
            throw FacebookException(
                "The image Uri must be either a file:// or content:// Uri"
            )
        }
    }
}
