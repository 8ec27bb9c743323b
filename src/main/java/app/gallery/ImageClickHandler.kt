/*
 * Forwards a click on an image card or its delete button to the listener, using the holder's
 * adapterPosition as it stands when the click happens.
 */
package app.gallery

import android.view.View

class ImageClickHandler(val listener: ImageAdapter.ImageClickListener,
                        val holder: ImageAdapter.ImageViewHolder,
                        val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // 0: the item itself was clicked, otherwise its delete button
            0 -> listener.onImageClicked(holder.adapterPosition)
            else -> listener.onImageDeleteClicked(holder.adapterPosition)
        }
    }
}
