/*
 * Sets up a screen whose toolbar navigation icon goes back, and sends clicks on a text view and a
 * button to the same listener class, told apart by an integer argument.
 */
package com.zaldetec.babyapp.ui.activites.evlalia

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.evlalia.listeners.ConnectPumpClickListener
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.activites.BaseActivity

class ConnectPumpActivity : BaseActivity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(2131558438)
        setupToolbar(findViewById(2131362936), true)
        findViewById<Toolbar>(2131362936).setNavigationIcon(2131230969)
        findViewById<Toolbar>(2131362936).setNavigationOnClickListener { onBackPressed() }
        // Index 0 marks the text view, and the button below gets 1.
        findViewById<TextView>(2131363018).setOnClickListener(ConnectPumpClickListener(this, 0))
        findViewById<MaterialButton>(2131361957).setOnClickListener(
            ConnectPumpClickListener(this, 1)
        )
    }
}
