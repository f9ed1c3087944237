/*
 * Maps each downloadable media kind to the public storage folder its files are saved in.
 */
package download

import android.os.Environment

enum class MediaType(val directory: String) {
    IMAGE(Environment.DIRECTORY_PICTURES)
}
