/*
 * Shows a list of image URIs in a RecyclerView, one card per URI, and reports taps on a card or on
 * its delete button to an ImageClickListener by position. setImageList swaps in a new list and
 * makes every row rebind. Each bind attaches fresh ImageClickHandler instances, which read the row
 * position only when clicked.
 */
package app.gallery

import com.zaldetec.babyapp.R
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class ImageAdapter(
    private val imageClickListener: ImageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var imageList: ArrayList<Uri> = ArrayList()

    /**
     * Stores the caller's list object itself rather than a copy, then notifies so every visible
     * row is bound again.
     */
    fun setImageList(mImageList: ArrayList<Uri>) {
        this.imageList = mImageList
        notifyDataSetChanged()
    }


    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageViewHolder
        val uri = imageList[position]

        val clickListener = imageClickListener
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView)
            .setImageURI(uri)

        // Action 0 marks a tap on the whole card and action 1 a tap on its delete button;
        // ImageClickHandler maps these to the two listener methods.
        viewHolder.itemView.setOnClickListener(ImageClickHandler(clickListener, viewHolder, 0))
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.deleteImageBtn)
            .setOnClickListener(ImageClickHandler(clickListener, viewHolder, 1))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(
            R.layout.item_image_card,
            parent,
            false
        )
        return ImageViewHolder(viewHolder)
    }

    interface ImageClickListener {
        fun onImageClicked(position: Int)
        fun onImageDeleteClicked(position: Int)
    }
}
