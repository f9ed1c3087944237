/*
 * Builds each listed binding with a themed context and an unattached FrameLayout parent. A view
 * that a binding cannot find by id throws from inside inflate or bind, and a view with an
 * unexpected class throws a cast error. Either one ends the test while the list is being built.
 * Bindings that only offer bind first get their layout inflated through view(), and the result is
 * passed to bind. No view is attached to the parent or drawn, so the test checks only the view
 * tree and view classes.
 */
package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solvetor.secondsms.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates every layout through its binding, as the screens do: a view a binding looks up that is
 * missing from its layout, or has another class, fails the inflate or bind call.
 * ContactsBinding and FragmentConversationsBinding wait for CustomSearchView to be in the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    /**
     * The app theme is applied so that theme attributes the layouts reference resolve when they
     * are inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * The parent only supplies layout params during inflation. Every call passes false, so nothing
     * is ever added to it.
     */
    private val parent = FrameLayout(context)

    /**
     * Inflates a layout unattached, for the bindings that are checked through bind alone.
     */
    private fun view(layout: Int) = inflater.inflate(layout, parent, false)

    @Test
    fun everyBindingFindsItsViews() {
        // The list is built eagerly in order. The first binding that throws stops the test, so the
        // bindings after it go unchecked in that run.
        val bindings = listOf(
            ActivityBaseBinding.inflate(inflater, parent, false),
            ActivityMessagesBinding.inflate(inflater, parent, false),
            ActivityNumberTypeBinding.inflate(inflater, parent, false),
            ActivityPackagesBinding.inflate(inflater, parent, false),
            ActivitySettingsBinding.inflate(inflater, parent, false),
            ActivitySplashBinding.inflate(inflater, parent, false),
            AttachmentSendBinding.inflate(inflater, parent, false),
            AttachmentThumbnailBinding.inflate(inflater, parent, false),
            AvatarMessageBinding.inflate(inflater, parent, false),
            BuyCreditsDialogBinding.inflate(inflater, parent, false),
            CapabilityRowBinding.inflate(inflater, parent, false),
            ChangeNumberSheetBinding.inflate(inflater, parent, false),
            ContactNumberRowBinding.inflate(inflater, parent, false),
            ConversationRowBinding.inflate(inflater, parent, false),
            CountryRowBinding.inflate(inflater, parent, false),
            CreateMessageBinding.inflate(inflater, parent, false),
            CustomSearchBinding.inflate(inflater, parent, false),
            DateBinding.inflate(inflater, parent, false),
            DemoCodeDialogBinding.inflate(inflater, parent, false),
            EditContactBinding.inflate(inflater, parent, false),
            EditContactNumberRowBinding.inflate(inflater, parent, false),
            EntranceBinding.inflate(inflater, parent, false),
            ExitDialogBinding.inflate(inflater, parent, false),
            DialogContactsPermissionBinding.inflate(inflater, parent, false),
            LimitedMessagingBinding.inflate(inflater, parent, false),
            MainActivityBinding.inflate(inflater, parent, false),
            ManageNumberCountryRowBinding.inflate(inflater, parent, false),
            ManageNumberRowBinding.inflate(inflater, parent, false),
            ManageNumberSheetBinding.inflate(inflater, parent, false),
            ManageNumbersActivityBinding.inflate(inflater, parent, false),
            ManagePlansActivityBinding.inflate(inflater, parent, false),
            MediaActivityBinding.inflate(inflater, parent, false),
            MineMessageRowBinding.inflate(inflater, parent, false),
            NewMessageContactNumberRowBinding.inflate(inflater, parent, false),
            NewMessageContactsRowBinding.inflate(inflater, parent, false),
            NewNumberNamePopupBinding.inflate(inflater, parent, false),
            NumberMenuSheetBinding.inflate(inflater, parent, false),
            PickAnotherNumberSheetBinding.inflate(inflater, parent, false),
            PlansBinding.inflate(inflater, parent, false),
            PreviewContactBinding.inflate(inflater, parent, false),
            RateDialogBinding.inflate(inflater, parent, false),
            RateFeedbackDialogBinding.inflate(inflater, parent, false),
            RateReviewDialogBinding.inflate(inflater, parent, false),
            RenamePopupDialogBinding.inflate(inflater, parent, false),
            RowChangeNumberBinding.inflate(inflater, parent, false),
            RowContactBinding.inflate(inflater, parent, false),
            RowNumberBinding.inflate(inflater, parent, false),
            RowNumberTypeBinding.inflate(inflater, parent, false),
            RowOptionBinding.inflate(inflater, parent, false),
            RowPackageBinding.inflate(inflater, parent, false),
            RowPlanBinding.inflate(inflater, parent, false),
            RowRegionBinding.inflate(inflater, parent, false),
            // The three select screens also bind their banner through BannerBinding.
            SelectAreaBinding.inflate(inflater, parent, false),
            SelectCountryBinding.inflate(inflater, parent, false),
            SelectNumberBinding.inflate(inflater, parent, false),
            SendMessageDialogBinding.inflate(inflater, parent, false),
            databinding.BannedUserBinding.inflate(inflater, parent, false),
            databinding.DeleteMessagesDialogBinding.inflate(inflater, parent, false),
            databinding.DialogDeleteConversationBinding.inflate(inflater, parent, false),
            databinding.ItemCountryBinding.inflate(inflater, parent, false),
            // Bind-only bindings get the layout their users inflate.
            PromoCardBinding.bind(view(R.layout.promo_card)),
            SubscriptionPlansBinding.bind(view(R.layout.fragment_plans)),
            ContactsBinding.bind(view(R.layout.fragment_contacts)),
            FragmentConversationsBinding.bind(view(R.layout.fragment_conversations)),
        )
        // inflate and bind either return a binding or throw. The check that matters therefore
        // already happened while the list was built.
        bindings.forEach { assertNotNull(it) }
    }
}
