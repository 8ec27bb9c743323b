/*
 * Handles actions on image thumbnails in the report-problem screen. A delete removes the image at
 * that index from the activity's selectedImages, hands the list back to the adapter and redraws
 * it, then re-enables the attach button. Taps on an image do nothing.
 */
package com.zaldetec.babyapp.ui.activites

import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import app.gallery.ImageAdapter

class ReportProblemImageListener(private val activity: ReportProblemActivity): ImageAdapter.ImageClickListener {
    override fun onImageDeleteClicked(position: Int) {
        // position must be a valid index, or removeAt throws IndexOutOfBoundsException.
        activity.selectedImages.removeAt(position)
        activity.imageListAdapter.setImageList(activity.selectedImages)
        activity.imageListAdapter.notifyDataSetChanged()
        // Any deletion re-enables the attach button and makes it fully opaque.
        activity.findViewById<MaterialButton>(R.id.button_attach_screen_shots).isEnabled = true
        activity.findViewById<MaterialButton>(R.id.button_attach_screen_shots).alpha = 1f
    }

    override fun onImageClicked(position: Int) {
    }

}
