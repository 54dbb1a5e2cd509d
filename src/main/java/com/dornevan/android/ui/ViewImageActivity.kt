package com.dornevan.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.dornevan.android.R
import com.dornevan.android.utils.setImageUrl

/**
 * Shows the "image" extra (a URL or file URI; null draws the title's letter tile) with the
 * "title" extra as the screen title.
 */
class ViewImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_image)
        val imageTitle = intent.getStringExtra("title") ?: ""
        title = imageTitle
        setImageUrl(findViewById<SimpleDraweeView>(R.id.imagePreview), intent.getStringExtra("image"), imageTitle)
    }
}
