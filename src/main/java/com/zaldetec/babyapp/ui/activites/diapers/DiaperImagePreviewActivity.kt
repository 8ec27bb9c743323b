/*
 * Full-screen viewer for the diaper image cached at cacheDir/images/diaper, where it can be
 * replaced or cleared before returning whether one is left. Results for request code 1 carry an
 * "Is_loaded" flag, as DiaperCameraActivity returns, and reload the cached file. Request code 2
 * decodes a picked content URI and rewrites the cache file as PNG. Any emission from the view
 * model's loading LiveData clears the image and closes the screen. currentBitmap drives the
 * "Is_loaded" extra sent back with result code 12.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import app.dialog.PhotoOptionsSheet
import app.overview2.RefreshViewModel
import app.util.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class DiaperImagePreviewActivity : BaseActivity() {
    lateinit var mDiaperViewModel: RefreshViewModel
    /**
     * Null after removal; onBackPressed reports whether it is set.
     */
    private var currentBitmap: Bitmap? = null
    /**
     * Kept so that onActivityResult can dismiss the sheet once any result arrives.
     */
    private var optionsSheet: PhotoOptionsSheet? = null

    companion object {
        const val INITIAL_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diaper_preview)

        mDiaperViewModel = ViewModelProviders.of(this).get(RefreshViewModel::class.java)
        // Opening the stream throws if the file is missing, so this screen expects the image to be
        // cached before it starts. decodeStream yields null for unreadable data, which leaves the
        // view empty.
        val file = File(cacheDir.path + "/images/diaper")
        this.currentBitmap =
            BitmapFactory.decodeStream(FileInputStream(file), null, null)
        findViewById<AppCompatImageView>(R.id.ivProfile).setImageBitmap(currentBitmap)

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatImageView>(R.id.ivEdit).setOnClickListener {
            onEditImageClicked(it)
        }

        // The emitted value is ignored: every emission from loading clears the image and closes
        // the screen.
        mDiaperViewModel.loading.observe(this, Observer { onImageRemoved(it) })
        mDiaperViewModel.message.observe(this, Observer {
            AppUtils.showStyledToast(this, it, Toast.LENGTH_SHORT)
        })
    }


    private fun onEditImageClicked(view: View) {
        optionsSheet = PhotoOptionsSheet().apply {
            arguments = Bundle().apply {
                putBoolean("remove_icon", true)
            }
        }
        optionsSheet?.show(supportFragmentManager, "diaper_camera")
    }

    private fun onImageRemoved(removed: Boolean?) {
        currentBitmap = null
        findViewById<AppCompatImageView>(R.id.ivProfile).setImageBitmap(null)
        onBackPressed()
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The result code is the literal 12, not RESULT_OK, and the flag is true while a bitmap is
        // still shown.
        intent.putExtra("Is_loaded", currentBitmap != null)
        setResult(12, intent)
        finish()
        // Pops every fragment back-stack entry, including the first one.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The options sheet is closed for any request code or outcome before the result is
        // handled.
        optionsSheet?.dismiss()
        if (1 == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                val extras = data.extras
                extras?.let { extra ->
                    val isLoaded: Boolean = extra.getBoolean("Is_loaded", false)
                    if (isLoaded) {
                        try {
                            // decodeFile returns null on failure. Assigning null to the non-null
                            // Bitmap throws, the catch prints it, and the previous image stays.
                            val selectedImage: Bitmap = BitmapFactory.decodeFile(cacheDir.path + "/images/diaper")
                            findViewById<AppCompatImageView>(R.id.ivProfile).setImageBitmap(selectedImage)
                            this.currentBitmap = selectedImage
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                // Request code 2 carries a content URI in data rather than extras.
                val imageUri = data.data
                if (imageUri != null) {
                    val selectedImage: Bitmap =
                        BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))
                    findViewById<AppCompatImageView>(R.id.ivProfile).setImageBitmap(selectedImage)
                    currentBitmap = selectedImage

                    try {
                        // Writing to the same path the camera flow uses means a later reload, or a
                        // fresh start of this screen, shows the picked image.
                        val file = File(cacheDir.path + "/images")
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        val out = FileOutputStream(File(file, "diaper"))
                        // PNG is a lossless format, the quality value is ignored
                        selectedImage.compress(Bitmap.CompressFormat.PNG, 50, out)
                        out.flush()
                        out.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
