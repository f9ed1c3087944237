/*
 * Shows one image whose address comes in the launching intent's "URL" extra, loading it with Glide
 * and letting the user share that address as plain text or download it as an image; both buttons
 * reuse the url read once in onCreate.
 */
package com.solvetor.secondsms.ui.messages.media

import android.content.Intent
import android.os.Bundle
import app.ui.showSnackbar
import app.ui.binding.MediaActivityBinding
import com.bumptech.glide.Glide
import com.solvetor.secondsms.R
import download.MediaDownloader
import download.MediaType

class MediaActivity : MediaActivityBase() {

    private lateinit var binding: MediaActivityBinding

    private fun downloadMedia(url: String, type: MediaType) {
        binding.root.showSnackbar("Download started")
        MediaDownloader(context = this).download(url, type)
    }

    private fun shareUrl(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitle(getString(R.string.photo))
        // A missing extra makes !! throw, so the activity cannot open without a URL.
        val url = intent.getStringExtra("URL")!!

        Glide.with(this).load(url).into(binding.imagePreview)
        binding.shareBtn.setOnClickListener {
            shareUrl(url)
        }
        binding.downloadBtn.setOnClickListener {
            downloadMedia(url, MediaType.IMAGE)
        }
    }
}
