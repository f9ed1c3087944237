/*
 * An activity that hosts a two-page pager, with conversations first and contacts second, switched
 * by a bottom navigation bar. Swiping is disabled, so selectTab is the only path that changes the
 * page. It records the selected menu id and sets the checked state of the menu items. Back returns
 * to the messages tab before leaving the app. On create it also asks for the notification
 * permission when needed, loads purchased numbers, shows view model messages as snackbars and
 * shows either the update popup or the rate prompts.
 */
package com.solvetor.secondsms.ui._main

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.solvetor.secondsms.R
import app.ui.binding.MainActivityBinding
import app.ui.collectLifecycleFlow
import app.ui.getAppVersionCode
import app.ui.showRateUsPrompts
import app.ui.showUpdatePopupIfNeeded
import app.ui.showSnackbar

class MainActivity : MainActivityInjector() {

    private lateinit var binding: MainActivityBinding
    private val viewModel: MainViewModel by viewModels()

    /**
     * Holds a menu item id, not a page index; the 0 start value is replaced when onCreate calls
     * selectTab.
     */
    private var selectedTab = 0
    private var bottomNavMenuView: BottomNavigationMenuView? = null
    private var defaultTab = R.id.nav_messages

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    override fun onBackPressed() {
        // From any tab other than messages, back switches to messages; only from messages does it
        // perform the default back action.
        if(selectedTab == defaultTab) {
            super.onBackPressed()
        } else selectTab(defaultTab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupWindow()
        setSystemBarsColor(R.color.blue_nav)

        requestNotificationPermission()

        bottomNavMenuView = binding.bottomNavView.getChildAt(0) as BottomNavigationMenuView

        // Disable default icon tinting
        binding.bottomNavView.itemIconTintList = null

        binding.bottomNavView.setOnNavigationItemSelectedListener { menuItem ->
            onNavItemSelected(menuItem)
        }

        binding.pager.adapter = MainPagerAdapter(this)
        // A limit of 4 with only two pages keeps both fragments alive while the other tab is
        // shown.
        binding.pager.offscreenPageLimit = 4
        binding.pager.isUserInputEnabled = false

        selectTab(defaultTab)

        viewModel.loadPurchasedNumbers(getAppVersionCode())

        // Observe view model events
        collectLifecycleFlow(viewModel.state) { event ->
            when (event) {
                is MainViewModel.UiEvent.ShowMessage -> {
                    // A null message falls back to the generic error string.
                    binding.root.showSnackbar(event.message ?: getString(R.string.error))
                }
                else -> {}
            }
        }

        // If no update popup was shown, show the rate prompts
        if (!showUpdatePopupIfNeeded(binding.root)) {
            showRateUsPrompts("should_display_native_rate_on_home", "should_display_custom_rate_on_home", "rate_app_after")
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are never
        // asked; newer ones are asked only if notifications are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        selectTab(item.itemId)
        // Returning true lets the navigation view treat the item as selected.
        return true
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if(!isGranted) {
            // Anchoring to the bottom navigation places the snackbar above the bar instead of over
            // it.
            binding.root.showSnackbar(getString(R.string.push_notifications_permission_denied), anchorView = binding.bottomNavView)
        }
    }

    private fun selectTab(tabId: Int) {
        selectedTab = tabId

        // Maps menu ids to pages: contacts to page 1 and messages to page 0; any other id changes
        // selectedTab and the checks but leaves the page as it is.
        if(tabId == R.id.nav_contacts) {
            binding.pager.setCurrentItem(1, false)
        } else if(tabId == R.id.nav_messages) {
            binding.pager.setCurrentItem(0, false)
        }

        // Update checked state
        val menu = binding.bottomNavView.menu
        // tabId must be an item of the menu, because an unmatched id leaves -1 here for getItem
        // below. For example, with menu [messages, contacts] and tabId nav_contacts, the loop ends
        // with checkedIndex 1.
        var checkedIndex = -1
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.itemId == tabId) {
                checkedIndex = i
            }
            // Every item is unchecked first, so exactly one item ends up checked after the loop.
            item.isChecked = false
        }
        menu.getItem(checkedIndex).isChecked = true
    }

    private class MainPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 2
        /**
         * Position 0 builds the conversations list and every other position builds contacts,
         * matching the page indices used in selectTab.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) com.solvetor.secondsms.ui.messages.list.ConversationsFragment()
            else com.solvetor.secondsms.ui.contacts.list.ContactsFragment()
        }
    }
}
