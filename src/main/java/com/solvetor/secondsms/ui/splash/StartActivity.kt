/*
 * Runs the splash screen. It tags crash reports and subscribes to a messaging topic with the
 * device id. When online, it fetches remote A/B values and then either waits for biometric unlock
 * or goes straight to the startup logic. StartViewModel runs that logic and answers through its
 * events flow, which this activity turns into navigation or snackbars.
 */
package com.solvetor.secondsms.ui.splash

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import app.core.AppPreferencesHolder
import app.core.BiometricHelper
import app.core.PermissionChecker
import app.core.RemoteConfigManager
import app.network.ConnectivityInterceptor
import app.ui.showSnackbar
import app.ui.deviceId
import app.ui.collectLifecycleFlow
import app.ui.binding.ActivitySplashBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.solvetor.secondsms.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.Navigator

@AndroidEntryPoint
class StartActivity : StartActivityBase(), BiometricHelper.AuthCallback {

    private lateinit var binding: ActivitySplashBinding
    private val viewModel: StartViewModel by viewModels()

    @Inject
    lateinit var goTo: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBase()

        FirebaseMessaging.getInstance().subscribeToTopic(deviceId())

        FirebaseCrashlytics.getInstance().setCustomKey("Locale", Locale.getDefault().toString())
        FirebaseCrashlytics.getInstance().setCustomKey("ID", deviceId())

        // Collected for the activity's lifecycle; Navigate and ToastEvent both open the main
        // screen, the latter passing its message, while Done opens the entrance screen.
        collectLifecycleFlow(viewModel.events) { event ->
            when (event) {
                is StartViewModel.UiEvent.Navigate -> goTo.mainScreen()
                is StartViewModel.UiEvent.ToastEvent -> goTo.mainScreen(event.message)
                is StartViewModel.UiEvent.ErrorEvent -> binding.root.showSnackbar(event.message ?: getString(R.string.error))
                is StartViewModel.UiEvent.ProgressEvent -> binding.root.showSnackbar(event.progress)
                is StartViewModel.UiEvent.Done -> goToNext()
            }
        }

        // When offline, only a snackbar is shown: remote config is not fetched, so the startup
        // logic never runs and the activity stays on the splash.
        if (!ConnectivityInterceptor.isNetworkAvailable) {
            binding.root.showSnackbar(getString(R.string.no_internet))
        } else {
            RemoteConfigManager.fetchAbValues(::onRemoteConfigSuccess)
        }
    }

    private fun onRemoteConfigSuccess(abTests: HashMap<String, String>) {
        // An empty map is handled as a failed fetch, and startup stops here with a restart-needed
        // message.
        if (abTests.isEmpty()) {
            binding.root.showSnackbar(R.string.error_restart_needed)
        } else {
            // With biometric unlock available and enabled, startup waits for a tap and a
            // successful authentication; onSuccess then calls processIntent.
            if (BiometricHelper.isBiometricAvailable(this) && AppPreferencesHolder.isBiometricUnlock()) {
                binding.unlockBtn.visibility = View.VISIBLE
                binding.unlockBtn.setOnClickListener(::onUnlockClick)
            } else {
                // Launched in lifecycleScope, so the delay is cancelled if the activity is
                // destroyed before it ends.
                lifecycleScope.launch {
                    binding.unlockBtn.visibility = View.GONE

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        // Keep the splash visible for a moment on older versions
                        delay(2000)
                    } else {
                        // On S+ show the splash cover instead
                        binding.splashCover.visibility = View.VISIBLE
                    }

                    processIntent()
                }
            }
        }
    }

    private fun onUnlockClick(view: View) {
        BiometricHelper.authenticate(
            getString(R.string.biometric_check),
            getString(R.string.cancel),
            this,
            this
        )
    }

    private fun processIntent() {
        // Hands the launching intent to the view model, with whether READ_CONTACTS is currently
        // granted.
        viewModel.runStartUpLogic(intent, PermissionChecker.hasPermissions(this, Manifest.permission.READ_CONTACTS))
    }

    private fun goToNext() {
        goTo.entranceScreen()
    }

    /**
     * A failed authentication only shows the message, and the unlock button stays visible so the
     * user can try again.
     */
    override fun onError(error: String) {
        binding.root.showSnackbar(error)
    }

    override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
        processIntent()
    }
}
