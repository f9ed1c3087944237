/*
 * Shows the action sheet for one purchased number. newInstance stores the NumberObject in the
 * fragment arguments, and onViewCreated and both click listeners read it back from there. Each
 * button passes the number's id to the hosting ManageNumbersActivity and then dismisses the sheet.
 */
package com.solvetor.secondsms.ui.multiline.manage_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import phone.PhoneNumberKit

import app.ui.formatPhoneNumber
import app.ui.binding.ManageNumberSheetBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvetor.secondsms.models.manage_numbers.NumberObject

class ManageNumberBottomSheet : ManageNumbersBottomSheetBase() {

    private lateinit var binding: ManageNumberSheetBinding

    /**
     * Must be assigned before onViewCreated runs, because the title is formatted with it there.
     */
    lateinit var phoneNumberKit: PhoneNumberKit

    private val onRenameClick = View.OnClickListener { view ->
        val number = requireArguments().getParcelable<NumberObject>(NUMBER)!!.purchasedPhoneNumber
        // The cast assumes the host is ManageNumbersActivity. Any other host throws
        // ClassCastException.
        val activity = requireActivity() as ManageNumbersActivity
        activity.showRenameDialog(number.id, number.name)
        dismiss()
    }

    private val onRemoveClick = View.OnClickListener { view ->
        val number = requireArguments().getParcelable<NumberObject>(NUMBER)!!.purchasedPhoneNumber
        val activity = requireActivity() as ManageNumbersActivity
        activity.showDeleteConfirmation(number.id)
        dismiss()
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ManageNumberSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BottomSheetBehavior.from throws if the sheet's parent container carries no behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)

        val item = requireArguments().getParcelable<NumberObject>(NUMBER)!!.purchasedPhoneNumber

        binding.titleText.text = phoneNumberKit.formatPhoneNumber(item.number)

        binding.renameButton.setOnClickListener(onRenameClick)
        binding.deleteButton.setOnClickListener(onRemoveClick)
    }

    companion object {
        private const val NUMBER = "NUMBER"

        fun newInstance(
            item: NumberObject
        ): ManageNumberBottomSheet {
            val fragment = ManageNumberBottomSheet()
            val args = Bundle()
            // Arguments are restored with the fragment, so the number can be read again after the
            // sheet is recreated.
            args.putParcelable(NUMBER, item)
            fragment.arguments = args
            return fragment
        }
    }
}
