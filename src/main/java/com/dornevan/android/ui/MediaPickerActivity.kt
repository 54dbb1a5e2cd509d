/*
 * Lets the user pick one image with the Pix picker and returns its path to the caller. The caller
 * starts it through pickImage, optionally passing a returnCode that is echoed back so it can tell
 * requests apart. On first creation the picker opens at once, and the chosen path is previewed and
 * kept across recreation through the saved state. Tapping the button returns the path as the
 * result data with RESULT_OK.
 */
package com.dornevan.android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.facebook.drawee.view.SimpleDraweeView
import com.fxn.pix.Pix
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dornevan.android.R

import java.io.File

class MediaPickerActivity : AppCompatActivity() {

    private var returnCode: String? = null
    private var imagePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passed back unchanged in the result so the caller can route it.
        returnCode = intent.getStringExtra("returnCode")
        imagePath = savedInstanceState?.getString("imagePath") ?: ""

        setContentView(R.layout.activity_media_picker)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (imagePath.isNotEmpty()) {
            findViewById<SimpleDraweeView>(R.id.imagePreview).setImageURI(Uri.fromFile(File(imagePath)))
        }

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val data = Intent()
                // The raw file path is parsed as a Uri with no scheme. Callers read it through
                // data.data.
                data.data = Uri.parse(imagePath)
                data.putExtra("returnCode", returnCode)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imagePath", imagePath)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Opens the picker only on first creation, so recreating the activity (e.g. rotation)
        // keeps the current choice without reopening it.
        if (savedInstanceState == null) Pix.start(this, IMAGE_PICK_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null result, such as from a picker closed without choosing, ends this activity with no
        // result set.
        if(data == null) {
            finish()
            return
        }

        when(requestCode) {
            IMAGE_PICK_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data.hasExtra(Pix.IMAGE_RESULTS)) {
                    val returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS)!!
                    // Only the first selected image is used.
                    imagePath = returnValue[0]
                    println(imagePath)
                    (findViewById<SimpleDraweeView>(R.id.imagePreview)).setImageURI(Uri.fromFile(
                        File(
                            imagePath
                        )
                    ))
                }
                else finish()
            }
        }
    }

    companion object {
        /**
         * pickImage uses this same code, so the caller receives its result under 987 as well.
         */
        const val IMAGE_PICK_REQUEST_CODE = 987

        fun pickImage(context: Activity, returnCode: String? = null) {
            context.startActivityForResult(Intent(context, MediaPickerActivity::class.java).apply {
                putExtra("returnCode", returnCode)
            }, IMAGE_PICK_REQUEST_CODE)
        }

    }
}
