/*
 * Offers two choices. Tapping the US number closes the screen with RESULT_OK for the caller to act
 * on. Tapping the messaging number opens the plans screen for country code "PR" and passes along
 * the remote onboarding test value.
 */
package com.solvetor.secondsms.ui.limited_messaging

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.core.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LimitedMessagingBinding
import javax.inject.Inject
import navigation.Navigator

@AndroidEntryPoint
class LimitedMessagingActivity : LimitedMessagingActivityBase() {
    @Inject
    lateinit var goTo: Navigator
    private lateinit var binding: LimitedMessagingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LimitedMessagingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        binding.usNumber.setOnClickListener(::onCloseClick)
        binding.messagingNumber.setOnClickListener(::onPrimaryClick)
    }

    private fun onCloseClick(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onPrimaryClick(view: View) {
        goTo.plansForCountryCodeScreen(RemoteConfigManager.getAbValue("ab_onboarding"), "PR")
    }
}
