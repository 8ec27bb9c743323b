/*
 * Builds the photo options sheet. onViewCreated wires the three rows to OnClickDispatcher with
 * indexes 0 to 2 and hides the remove row unless the "remove_icon" argument is true. The companion
 * handlers act through the hosting activity rather than the sheet, so the gallery result and the
 * removal signal reach the activity.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.overview2.RefreshViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.babyapp.R

/**
 * Diaper photo options: camera (after the CAMERA permission), gallery, and, when "remove_icon" is
 * set, remove. Camera and gallery results (request codes 1 and 2) go to the hosting activity.
 */
class PhotoOptionsSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sheet_photo_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvPhotoGallery).setOnClickListener(OnClickDispatcher(this, 0))
        view.findViewById<TextView>(R.id.tvPhotoCamera).setOnClickListener(OnClickDispatcher(this, 1))
        view.findViewById<TextView>(R.id.tvPhotoRemove).apply {
            // A missing argument bundle or key counts as false, so the remove row is hidden by
            // default.
            visibility = if (arguments?.getBoolean("remove_icon") == true) View.VISIBLE else View.GONE
            setOnClickListener(OnClickDispatcher(this@PhotoOptionsSheet, 2))
        }
    }

    companion object {
        fun onPickImageClick(sheet: PhotoOptionsSheet, view: View?) {
            // Started from the activity, not the fragment, so the result with request code 2
            // arrives at the activity. The sheet itself is not dismissed here.
            sheet.requireActivity().startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), 2
            )
        }

        // The hosting screen watches RefreshViewModel.loading and treats any emission as a removal.
        fun onRemoveClick(sheet: PhotoOptionsSheet, view: View?) {
            // The view model comes from the activity scope, so the hosting screen sees the same
            // LiveData. Setting true again still notifies observers, because LiveData dispatches
            // every set value, even a repeated one.
            ViewModelProvider(sheet.requireActivity()).get(RefreshViewModel::class.java).loading.value = true
            sheet.dismiss()
        }
    }
}
