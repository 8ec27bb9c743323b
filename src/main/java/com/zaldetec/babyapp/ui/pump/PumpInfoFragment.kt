/*
 * A tutorial page whose picture, title and body travel in the fragment arguments. newInstance
 * writes them under the keys image, title and body, and onCreateView reads the same keys into the
 * inflated layout. Renaming a key in only one of the two places leaves that field empty, or 0 for
 * the image.
 */
package com.zaldetec.babyapp.ui.pump

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaldetec.babyapp.R

/**
 * One page of the pump tutorial or troubleshooting guide: a picture, a title and a text.
 */
class PumpInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pump_info, container, false)
        // requireArguments throws if the fragment was made without newInstance's bundle. Keeping
        // the content in arguments lets a recreated fragment show the same page.
        val args = requireArguments()
        view.findViewById<ImageView>(R.id.ivPumpInfo).setImageResource(args.getInt("image"))
        view.findViewById<TextView>(R.id.tvPumpInfoTitle).text = args.getString("title")
        view.findViewById<TextView>(R.id.tvPumpInfoBody).text = args.getString("body")
        return view
    }

    companion object {
        /**
         * image is a drawable resource id, handed to setImageResource.
         */
        fun newInstance(image: Int, title: String, body: String) = PumpInfoFragment().apply {
            arguments = Bundle().apply {
                putInt("image", image)
                putString("title", title)
                putString("body", body)
            }
        }
    }
}
