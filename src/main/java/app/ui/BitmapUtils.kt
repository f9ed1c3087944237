/*
 * Turns content URIs into bitmaps, and converts bitmaps to and from Base64 text and JPEG files.
 * uriToBase64 chains the steps: it decodes the URI, passes the result through scaleBitmap(1200),
 * then PNG-compresses and Base64-encodes it. saveJpeg writes compressed bytes to a path. All work
 * runs on the calling thread.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

fun Uri.loadBitmap(context: Context): Bitmap {
    // Below API 28 the MediaStore loader is used, and from 28 ImageDecoder. Both results are
    // copied to a mutable ARGB_8888 bitmap, because ImageDecoder may return an immutable hardware
    // bitmap whose pixels can't be read or drawn on.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        val b: Bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, this)
        b.copy(Bitmap.Config.ARGB_8888, true)
    } else {
        val source = ImageDecoder.createSource(context.contentResolver, this)
        val b: Bitmap = ImageDecoder.decodeBitmap(source)
        b.copy(Bitmap.Config.ARGB_8888, true)
    }
}

fun Uri.uriToBase64(context: Context): String {
    val loaded = this.loadBitmap(context)
    val scaled = loaded.scaleBitmap(1200)
    return scaled.encodeBase64()
}

fun Bitmap.scaleBitmap(newWidth: Int): Bitmap {
    val aspectRatio: Float = this.width / this.height.toFloat()
    val scaledWidth = if (aspectRatio > 1) (newWidth / aspectRatio).toInt() else newWidth
    val scaledHeight = if (aspectRatio > 1) newWidth else (newWidth * aspectRatio).toInt()
    return Bitmap.createScaledBitmap(
        this,
        scaledHeight,
        scaledWidth,
        true
    )
}

fun Bitmap.encodeBase64(): String {
    val bao = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT output contains line
    // breaks.
    this.compress(Bitmap.CompressFormat.PNG, 100, bao)
    val ba = bao.toByteArray()
    return Base64.encodeToString(ba, Base64.DEFAULT)
}

fun String.decodeBase64(): Bitmap {
    // Base64.decode throws IllegalArgumentException on malformed input.
    val base64Msg = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(base64Msg, 0, base64Msg.size)
}

fun Bitmap.saveJpeg(path: String, quality: Int): File {
    val file = File(path)
    // createNewFile does nothing if the file already exists; the stream opened below then
    // overwrites it.
    file.createNewFile()
    val bao = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, quality, bao)
    val ba = bao.toByteArray()
    // If the JPEG can't be written, the file is deleted, so the upload that reads it fails with an
    // error instead of sending an empty picture.
    val fos: FileOutputStream? = try {
        FileOutputStream(file)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        file.delete()
        null
    }
    try {
        fos?.write(ba)
        fos?.flush()
    } catch (e: IOException) {
        e.printStackTrace()
        file.delete()
    } finally {
        fos?.close()
    }
    return file
}
