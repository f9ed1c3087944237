/*
 * Shows the banned-user screen and wires its three buttons: two open fixed web pages and one
 * starts a feedback email.
 */
package com.solvetor.secondsms.ui.banned_user

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import app.ui.openLink
import app.ui.sendFeedbackEmail
import databinding.BannedUserBinding
import navigation.Navigator

class BannedUserActivity : BannedUserActivityInjector() {

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: BannedUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is assigned before any view access, since reading this lateinit field earlier
        // would throw.
        binding = BannedUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupWindow()

        // These method references fit as click listeners because each handler takes the clicked
        // View, which the handlers ignore.
        binding.termsButton.setOnClickListener(::openTermsConditions)
        binding.privacyButton.setOnClickListener(::openPrivacyPolicy)
        binding.feedbackButton.setOnClickListener(::sendFeedback)
    }

    private fun openTermsConditions(v: View) {
        openLink(
            "https://vendor.example/terms-conditions/"
        )
    }

    private fun openPrivacyPolicy(v: View) {
        openLink(
            "https://vendor.example/app-privacy/"
        )
    }

    private fun sendFeedback(v: View) {
        sendFeedbackEmail()
    }

}
