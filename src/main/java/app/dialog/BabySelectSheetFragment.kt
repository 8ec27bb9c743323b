/*
 * Bottom sheet that lets the user switch between a pregnancy page and one page per baby, shown in
 * a ViewPager under a row of three icons. The pager and the icons stay in step: an icon tap moves
 * the pager, and each page change restyles the icons and title through updateSheetForSelection.
 * The first page shown comes from the "selected_type" preference, which is stored 1-based.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dashboard.BabyActionsFragment
import app.dashboard.BottomSheetFragment
import app.util.SharedPrefs
import app.util.getBabyId
import app.util.getTotalBabies
import app.util.AppUtils.hideView
import app.util.AppUtils.showView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.babyapp.R
import kotlinx.android.synthetic.main.sheet_babyselect.*

class BabySelectSheetFragment : BottomSheetDialogFragment() {

    // Kept so dismissBottomSheet can close the dialog; it is assigned only in onCreateDialog.
    lateinit var mBottomSheetDialog: Dialog
    // Read once on first use, then shared by the icon visibility check and the adapter's page
    // count.
    private val babyIdLazy by lazy { getTotalBabies() }


    // Each option handler moves the pager to a 0-based page and restyles for the matching 1-based
    // selection, so option one is page 0.
    fun onOptionOneClick(view: View?) {
        viewpager.currentItem = 0
        updateSheetForSelection(1)
    }

    fun onOptionThreeClick(view: View?) {
        viewpager.currentItem = 2
        updateSheetForSelection(3)
    }

    fun onOptionTwoClick(view: View?) {
        viewpager.currentItem = 1
        updateSheetForSelection(2)

    }

    // Maps a 1-based selection to the sheet's look. The chosen icon gets the yellow circle and the
    // others white. The title shows the string resource for 1, or the stored first or second baby
    // name, blank when unset. Values outside 1 to 3 leave the views unchanged.
    private fun updateSheetForSelection(which: Int) {
        when (which) {
            1 -> {
                tvBabyName.text  = getString(R.string.bs_select_baby)
                ivSheetWomen.setBackgroundResource(R.drawable.bg_crcl_yellow)
                ivSheetWomen.setImageResource(R.drawable.pregnant_gold)
                ivSheetKid.setBackgroundResource(R.drawable.bg_crcl_white)
                ivSheetKid.setImageResource(R.drawable.ic_baby_yellow)
                ivSheetKid2.setBackgroundResource(R.drawable.bg_crcl_white)
                ivSheetKid2.setImageResource(R.drawable.ic_baby)
            }
            2 -> {
                tvBabyName.text = SharedPrefs.getString("first_baby_name", "")
                ivSheetWomen.setBackgroundResource(R.drawable.bg_crcl_white)
                ivSheetWomen.setImageResource(R.drawable.ic_pregnant)
                ivSheetKid.setBackgroundResource(R.drawable.bg_crcl_yellow)
                ivSheetKid.setImageResource(R.drawable.ic_clarity_baby)
                ivSheetKid2.setBackgroundResource(R.drawable.bg_crcl_white)
                ivSheetKid2.setImageResource(R.drawable.ic_baby)
            }
            3 -> {
                tvBabyName.text = SharedPrefs.getString("second_baby_name", "")
                ivSheetWomen.setBackgroundResource(R.drawable.bg_crcl_white)
                ivSheetWomen.setImageResource(R.drawable.ic_pregnant)
                ivSheetKid.setBackgroundResource(R.drawable.bg_crcl_white)
                ivSheetKid.setImageResource(R.drawable.ic_baby_yellow)
                ivSheetKid2.setBackgroundResource(R.drawable.bg_crcl_yellow)
                ivSheetKid2.setImageResource(R.drawable.ic_clarity_baby)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter must be set before currentItem, because a pager without an adapter ignores
        // the page change.
        viewpager.adapter = BabyPagerAdapter(childFragmentManager)

        // With a count of 1 the second-baby icon is hidden, which matches the adapter: it then has
        // only pages 0 and 1.
        if (babyIdLazy == 1)
            hideView(ivSheetKid2)
        else
            showView(ivSheetKid2)

        // Example: a stored selected_type of 3 opens page 2 and highlights the third icon. With
        // nothing stored, the default 1 opens the pregnancy page.
        viewpager.currentItem = SharedPrefs.getInt("selected_type", 1) - 1
        updateSheetForSelection(SharedPrefs.getInt("selected_type", 1))

        ivSheetWomen.setOnClickListener { onOptionOneClick(it) }

        ivSheetKid.setOnClickListener { onOptionTwoClick(it) }

        ivSheetKid2.setOnClickListener { onOptionThreeClick(it) }

        // Added after the initial positioning, so the starting state comes from the direct call
        // above. From then on, swipes and icon taps both restyle here.
        viewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateSheetForSelection(position +1)
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBottomSheetDialog = super.onCreateDialog(savedInstanceState)

        // On API 26 and later the window background becomes two layers: an empty drawable and a
        // white rectangle whose top is pushed down by the full display height. The white therefore
        // starts only a screen height below the window's top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            mBottomSheetDialog.window?.also {
                val metrics = DisplayMetrics().also { dm ->
                    it.windowManager.defaultDisplay.getMetrics(dm)
                }

                val transparentDrawable = GradientDrawable()

                val solidDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.WHITE)
                }

                val layerDrawable = LayerDrawable(
                    arrayOf<Drawable>(transparentDrawable, solidDrawable)
                ).apply {
                    setLayerInsetTop(1, metrics.heightPixels)
                }
                it.setBackgroundDrawable(layerDrawable)

            }
        }

        return mBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.sheet_babyselect, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The isInitialized check stops a call made before onCreateDialog from throwing on the unset
    // lateinit field.
    fun dismissBottomSheet() {
        if (::mBottomSheetDialog.isInitialized) {
            mBottomSheetDialog.dismiss()
        }

    }

    inner class BabyPagerAdapter @Suppress("deprecation") constructor(fm: FragmentManager)
        : FragmentStatePagerAdapter(fm){

        /**
         * One page for position 0 plus one per counted baby; a count of 2 gives 3 pages, one per
         * icon.
         */
        override fun getCount() = babyIdLazy + 1

        override fun getItem(position: Int): Fragment {
            return when (position){
                0 -> {
                    BottomSheetFragment()
                }
                else -> {
                    // Positions from 1 upward go to getBabyId unchanged, and the result reaches
                    // BabyActionsFragment under the "baby_id" argument key.
                    val id = getBabyId(position)
                    val frag = BabyActionsFragment()
                    val bundle = Bundle()
                    bundle.putString("baby_id", id)
                    frag.arguments = bundle
                    frag
                }
            }
        }
    }
}
