/*
 * Bottom sheet with edit and remove actions for one phone number of a contact being edited.
 * newInstance packs the number and its list index into the arguments. onViewCreated reads them
 * back, shows the formatted number as the title and wires both actions to call the host activity
 * with that index. The index must still match the host's list when a tap comes, since the sheet
 * passes it on unchecked.
 */
package com.solvetor.secondsms.ui.contacts.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvetor.secondsms.ui.contacts.edit.EditContactActivity
import contacts.ContactPhone
import app.ui.binding.NumberMenuSheetBinding
import javax.inject.Inject
import phone.PhoneNumberKit
import app.ui.formatPhoneNumber

class PhoneNumberSheet : PreviewBottomSheetBase() {

    @Inject
    lateinit var phoneNumberKit: PhoneNumberKit

    private lateinit var binding: NumberMenuSheetBinding
    private lateinit var behavior: BottomSheetBehavior<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NumberMenuSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        behavior = BottomSheetBehavior.from(requireView().parent as View)
        // The index is the number's position in the host activity's list; the default of 0 only
        // applies if the argument is missing, which newInstance never allows.
        val index = requireArguments().getInt("INDEX", 0)
        // The non-null assertion requires NUMBER to be set, so create the sheet through
        // newInstance.
        val number = requireArguments().getParcelable<ContactPhone>("NUMBER")!!

        binding.titleText.text = phoneNumberKit.formatPhoneNumber(number.number)
        binding.editText.setOnClickListener { onEditClicked(index, it) }
        binding.deleteText.setOnClickListener { onRemoveClicked(index, it) }
    }

    /**
     * The cast requires the sheet to be shown from EditContactActivity; any other host throws
     * ClassCastException.
     */
    private fun onEditClicked(index: Int, view: View) {
        (requireActivity() as EditContactActivity).focusNumberInput(index)
    }

    private fun onRemoveClicked(index: Int, view: View) {
        (requireActivity() as EditContactActivity).removeNumber(index)
    }

    companion object {
        fun newInstance(contactPhone: ContactPhone, index: Int): PhoneNumberSheet {
            return PhoneNumberSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("NUMBER", contactPhone)
                    putInt("INDEX", index)
                }
            }
        }
    }
}
