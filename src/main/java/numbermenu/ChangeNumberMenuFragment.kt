/*
 * Shows a sheet of purchased numbers and hands the user's choice back to the host. The number
 * passed to newInstance goes through the arguments to ChangeNumberViewModel.showNumbers, whose
 * NumbersLoaded list fills NumberListAdapter. Taps return through NumberListener: a new choice is
 * routed by host activity type, and either callback closes the sheet.
 */
package numbermenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.ChangeNumberSheetBinding
import app.ui.collectLifecycleFlow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvetor.secondsms.ui.contacts.preview.PreviewContactActivity
import com.solvetor.secondsms.ui.messages.conversation.MessagesActivity
import com.solvetor.secondsms.ui.multiline.change_number.ChangeNumberViewModel
import contacts.PurchasedPhoneNumber

class ChangeNumberMenuFragment : ChangeNumberMenuBase(), NumberListAdapter.NumberListener {
    private lateinit var binding: ChangeNumberSheetBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val adapter = NumberListAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangeNumberSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from throws unless the parent of this fragment's root view carries a
        // bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)

        binding.numbersList.adapter = adapter

        // The key must match the one written by newInstance; creating the fragment without that
        // argument makes !! throw here.
        val selected = requireArguments().run { getParcelable<PurchasedPhoneNumber>("SELECTED")!! }

        viewModel.showNumbers(selected)

        // Only NumbersLoaded changes the list; other states leave the current rows as they are.
        collectLifecycleFlow(viewModel.state) { state ->
            when (state) {
                is ChangeNumberViewModel.UiState.NumbersLoaded -> {
                    adapter.submitList(state.numbers)
                }

                else -> {}
            }
        }
    }

    /**
     * The delegate is lazy and creates the view model on first access in onViewCreated, so
     * declaring it after that method is fine.
     */
    private val viewModel by viewModels<ChangeNumberViewModel>()

    override fun onNumberSelected(purchasedPhoneNumber: PurchasedPhoneNumber) {
        val activity = requireActivity()
        if (activity is PreviewContactActivity) {
            activity.showSelectedNumber(purchasedPhoneNumber)
        } else if (activity is MessagesActivity) {
            activity.updateSubscription(purchasedPhoneNumber)
        } else {
            // Hosts other than the two known activities receive the number as a local broadcast
            // with action TEMP_NUMBER and extra NUMBER.
            LocalBroadcastManager.getInstance(requireActivity())
                .sendBroadcast(Intent("TEMP_NUMBER").apply {
                    putExtra("NUMBER", purchasedPhoneNumber)
                })
        }

        dismiss()
    }

    override fun onRequestPurchase() {
        dismiss()
    }

    companion object {
        fun newInstance(selected: PurchasedPhoneNumber): ChangeNumberMenuFragment = ChangeNumberMenuFragment().apply {
            arguments = Bundle().apply {
                putParcelable("SELECTED", selected)
            }
        }
    }
}
