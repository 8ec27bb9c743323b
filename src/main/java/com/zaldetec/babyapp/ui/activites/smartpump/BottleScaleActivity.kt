package com.zaldetec.babyapp.ui.activites.smartpump

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.Toolbar
import app.analytics.MeasurementHolder
import app.analytics.MetricMeasurement
import app.dialog.DurationPickerDialog
import app.pump.listeners.BottleScaleBackClickListener
import app.util.formatDuration
import app.util.parseDuration
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditPumpSession
import com.zaldetec.babyapp.ui.activites.BaseActivity

/**
 * After a smart-pump session: how much was pumped on each side, read off the bottle scale (seek
 * bar) or picked; the session then goes to ReviewPumpActivity.
 */
class BottleScaleActivity : BaseActivity() {

    private val metric get() = MeasurementHolder.measurement == MetricMeasurement
    var leftAmount = 0.0
    var rightAmount = 0.0
    private var leftProgress = 0
    private var rightProgress = 0
    /** The session's duration text, e.g. "12m 30s". */
    var note = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottle_scale)
        findViewById<Toolbar>(R.id.toolbar).setupToolbar(currentTitle = getString(R.string.title_bottle_scale))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(BottleScaleBackClickListener(this))
        note = formatDuration(intent.getIntExtra("pumped_sec", 0))
        findViewById<TextView>(R.id.noteLabel).text = note
        findViewById<TextView>(R.id.noteLabel).setOnClickListener {
            DurationPickerDialog.newInstance(getString(R.string.duration), false, note.parseDuration(), true, true,
                UnitValueChangeListener(this, "m", "s"), NoOpCancelListener()).show(supportFragmentManager, "spinner")
        }
        val left = findViewById<AppCompatCheckedTextView>(R.id.bottleScaleLeft)
        val right = findViewById<AppCompatCheckedTextView>(R.id.bottleScaleRight)
        val seekBar = findViewById<SeekBar>(R.id.bottleScaleSeekBar)
        left.setOnClickListener { left.isChecked = true; right.isChecked = false; seekBar.progress = leftProgress }
        right.setOnClickListener { left.isChecked = false; right.isChecked = true; seekBar.progress = rightProgress }
        seekBar.setOnSeekBarChangeListener(BottleScaleSeekListener(this))
        findViewById<TextView>(R.id.leftAmountLabel).setOnClickListener {
            showAmountPicker(leftAmount, PumpValueChangeListener(this))
        }
        findViewById<TextView>(R.id.rightAmountLabel).setOnClickListener {
            showAmountPicker(rightAmount, SecondValueChangeListener(this))
        }
        findViewById<MaterialButton>(R.id.btnBottleScaleNext).setOnClickListener { onNext() }
        applySeekProgress(0)
    }

    private fun showAmountPicker(amount: Double, listener: DurationPickerDialog.TimeConfirmListener) =
        DurationPickerDialog.newInstance(getString(R.string.pumped_amount), true, if (metric) amount.toInt() else (amount * 10).toInt(),
            false, false, listener, NoOpCancelListener()).show(supportFragmentManager, "spinner")

    fun getBottleDrawable(): Drawable? = findViewById<ImageView>(R.id.ivBottleScale).drawable

    fun getUnitOf(): String = getString(if (metric) R.string.calibrate_ml else R.string.units_oz)

    /** A picker index as an amount: millilitres, or tenths of an ounce. */
    fun convertProgressFor(index: Int): Double = if (metric) index.toDouble() else index / 10.0

    fun formatAmount(amount: Double): String =
        (if (metric) "${amount.toInt()}" else "%.1f".format(amount)) + " " + getUnitOf()

    /** The seek bar (0-100) reads 0-125 ml, or 0-4.2 oz, for the side being filled in. */
    fun applySeekProgress(progress: Int) {
        val amount = if (metric) Math.round(progress * 1.25).toDouble() else Math.round(progress * 0.42) / 10.0
        if (findViewById<AppCompatCheckedTextView>(R.id.bottleScaleLeft).isChecked) {
            leftAmount = amount
            findViewById<TextView>(R.id.leftAmountLabel).text = formatAmount(amount)
        } else {
            rightAmount = amount
            findViewById<TextView>(R.id.rightAmountLabel).text = formatAmount(amount)
        }
    }

    fun setLeftProgress(progress: Int) { leftProgress = progress }

    fun setRightProgress(progress: Int) { rightProgress = progress }

    private fun progressFor(amount: Double) = (if (metric) amount / 1.25 else amount * 10 / 0.42).toInt().coerceIn(0, 100)

    /** Moves the bottle to a picked left amount (the picked value is kept). */
    fun updateLeftFromText() {
        leftProgress = progressFor(leftAmount)
        if (findViewById<AppCompatCheckedTextView>(R.id.bottleScaleLeft).isChecked)
            findViewById<SeekBar>(R.id.bottleScaleSeekBar).progress = leftProgress
    }

    fun updateRightFromText() {
        rightProgress = progressFor(rightAmount)
        if (findViewById<AppCompatCheckedTextView>(R.id.bottleScaleRight).isChecked)
            findViewById<SeekBar>(R.id.bottleScaleSeekBar).progress = rightProgress
    }

    private fun onNext() {
        val measurement = MeasurementHolder.measurement
        val session = EditPumpSession(
            intent.getStringExtra("pump_session") ?: "smartpump_session",
            intent.getLongExtra("pump_timestamp", 0L).takeIf { it != 0L } ?: System.currentTimeMillis(),
            getUnitOf(), measurement.convertToMl(leftAmount), measurement.convertToMl(rightAmount),
            null, note, null, "BOTTLE_SCALE"
        )
        launchActivity(ReviewPumpActivity::class.java, Bundle().apply {
            putParcelable("bundle", session)
            putBoolean("from_user", intent.getBooleanExtra("from_user", true))
        })
    }
}
