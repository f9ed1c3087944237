package app.facebook

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.HttpMethod
import com.facebook.GraphRequest
import com.facebook.FacebookException
import java.io.File
import com.facebook.internal.Utility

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
        accessToken: AccessToken?, imageFile: File?,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        // The descriptor is opened here, before any request exists, so a missing or unreadable
        // file fails at this call rather than when the request runs.
        val pfd = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY)
        // The upload is always labelled image/png, whatever the file's real format.
        val staging = GraphRequest.ParcelableResourceWithMimeType(pfd, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", staging)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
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
        accessToken: AccessToken?, imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        val path = imageUri.path
        // A file Uri with no path is not treated as a file; it falls through to the content check
        // and then to the exception.
        if (Utility.isFileUri(imageUri) && path != null) {
            return startUploadFromFile(
                accessToken, File(path), callback
            )
        } else if (Utility.isContentUri(imageUri)) {
            // Content Uris are handed over as the Uri itself, so the stream is opened later, when
            // the request is executed.
            val staging = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", staging)
            return GraphRequest(
                accessToken, "me/staging_resources", parameters,
                HttpMethod.POST, callback
            )
        } else {
            // Any scheme other than file or content is rejected here, before a request is built.
            throw FacebookException(
                "The image Uri must be either a file:// or content:// Uri"
            )
        }
    }
}
