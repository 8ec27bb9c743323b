package app.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.babyapp.R

/** Rows of help videos; a tap reports the row's position. */
class TutorialAdapter(private val items: List<TutorialItem>) : RecyclerView.Adapter<TutorialAdapter.ViewHolder>() {
    private var onItemClick: ((Int, View) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, View) -> Unit) {
        onItemClick = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tutorial, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvTutorialTitle).text = items[position].title
        holder.itemView.findViewById<TextView>(R.id.tvTutorialTime).text = items[position].time
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.adapterPosition, it) }
    }
}
