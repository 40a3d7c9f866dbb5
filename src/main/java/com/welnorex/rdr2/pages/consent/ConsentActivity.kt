package com.welnorex.rdr2.pages.consent

import android.content.Intent
import android.os.Bundle
import app.binding.ButtonPanelBinding
import com.welnorex.rdr2.R
import com.welnorex.rdr2.pages.main.view.MainActivity
import com.welnorex.rdr2.shared.BaseActivity

/**
 * Asks for consent to personalised ads. On first run it goes on to the main screen; opened again
 * from the Items tab (consent update) it goes back there.
 */
class ConsentActivity : BaseActivity() {

    private lateinit var binding: ButtonPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonPanelBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.firstTitle.setText(R.string.consent_screen_title)
        binding.secondTitle.setText(R.string.consent_screen_message)
        binding.firstButton.setText(R.string.consent_screen_agree)
        binding.secondButton.setText(R.string.consent_screen_disagree)
        binding.firstButton.setOnClickListener { onAnswer(true) }
        binding.secondButton.setOnClickListener { onAnswer(false) }
    }

    private fun onAnswer(consent: Boolean) {
        val firstRun = !userSettings.wasConsentDisplayed()
        userSettings.saveConsent(consent)
        userSettings.setConsentDisplayed(true)
        userSettings.isEeaUser = true
        if (firstRun) startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
