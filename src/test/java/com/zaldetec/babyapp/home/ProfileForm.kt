/*
 * Drives the baby profile screen through Robolectric as a user would: it builds the screen from
 * the given intent, idles, fills the name and both dates, picks a gender, taps save and idles
 * again so the save's posted work runs.
 */
package com.zaldetec.babyapp.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import org.robolectric.Robolectric

/** Fills the baby profile screen that [intent] starts as a user does (name, dates, girl) and saves it; [idle] runs the test's looper. */
fun fillProfile(intent: Intent, name: String, idle: () -> Unit): MideNixActivity =
    Robolectric.buildActivity(MideNixActivity::class.java, intent).setup().get().also {
        idle()
        it.findViewById<TextView>(R.id.etBabyName).text = name
        it.findViewById<TextView>(R.id.tvProfileExpected).text = "May 01, 2024"
        it.findViewById<TextView>(R.id.tvProfileActual).text = "May 03, 2024"
        // The gender is picked by its position, index 1 of gender_array, so reordering that array
        // changes which one is chosen.
        it.findViewById<TextView>(R.id.tvGender).text = it.resources.getStringArray(R.array.gender_array)[1]
        it.findViewById<View>(R.id.btBabySave).performClick()
        idle()
    }
