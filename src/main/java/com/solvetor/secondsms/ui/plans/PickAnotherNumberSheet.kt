/*
 * A bottom sheet offering two choices: pick another number in the same country, or pick a
 * different country. The Factory packs the country, number type, pool flag, number and offer text
 * into the fragment arguments, and each click handler reads them back to call the injected
 * Navigator. The layout is inflated in onCreateView, where both row listeners are attached, and
 * onViewCreated then fetches the sheet's BottomSheetBehavior from the parent view.
 */
package com.solvetor.secondsms.ui.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.NumberType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PickAnotherNumberSheetBinding
import javax.inject.Inject
import navigation.Navigator

@AndroidEntryPoint
class PickAnotherNumberSheet : PlansBottomSheetBase() {
    private lateinit var binding: PickAnotherNumberSheetBinding

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var goTo: Navigator

    /**
     * The click handlers read only from the argument keys written here. Renaming a key means
     * changing the matching getString or getInt call too, or the !! reads there will throw.
     */
    companion object Factory {
        fun newInstance(
            countryID: String,
            countryCode: String,
            country: String,
            numberType: String,
            numberTypeIndex: Int,
            fromPool: Boolean,
            phoneNumber: String,
            specialOfferTxt: String
        ): PickAnotherNumberSheet {
            return PickAnotherNumberSheet().apply {
                arguments = Bundle().apply {
                    putString("COUNTRY_ID", countryID)
                    putString("COUNTRY_CODE", countryCode)
                    putString("COUNTRY", country)
                    putString("NUMBER_TYPE", numberType)
                    // The index is stored under NUMBER_TYPE_ID and later becomes the first
                    // NumberType constructor argument.
                    putInt("NUMBER_TYPE_ID", numberTypeIndex)
                    putBoolean("PHONE_NUMBER_FROM_POOL", fromPool)
                    putString("NUMBER", phoneNumber)
                    putString("S", specialOfferTxt)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickAnotherNumberSheetBinding.inflate(inflater, container, false)
        // Both listeners are attached inside apply, so the returned root already has both rows
        // wired.
        return binding.root.apply {
            binding.sameCountryLayout.setOnClickListener { onSameCountryClicked(it) }
            binding.differentCountryLayout.setOnClickListener { onDifferentCountryClicked(it) }
        }
    }

    /**
     * Rebuilds Country and NumberType from the arguments. Every string read uses !!, so the sheet
     * must be created through newInstance, whose non-null parameters make sure each key is
     * present. The NumberType gets an empty string as its third value.
     */
    private fun onSameCountryClicked(v: View) {
        goTo.selectNumberOrAreaScreen(
            Country(
                requireArguments().getString("COUNTRY_ID")!!,
                requireArguments().getString("COUNTRY")!!,
                requireArguments().getString("COUNTRY_CODE")!!
            ),
            NumberType(
                requireArguments().getInt("NUMBER_TYPE_ID"),
                requireArguments().getString("NUMBER_TYPE")!!,
                ""
            ),
            requireArguments().getString("NUMBER")!!,
            requireArguments().getString("S")!!
        )
    }

    private fun onDifferentCountryClicked(v: View) {
        // With a pool number, the number and offer text are passed on to the country screen.
        // Otherwise selectCountryScreen is called with no arguments.
        if (requireArguments().getBoolean("PHONE_NUMBER_FROM_POOL")) {
            goTo.selectCountryScreen(
                numberFromPool = requireArguments().getString("NUMBER")!!,
                offerTxt = requireArguments().getString("S")!!
            )
        } else
            goTo.selectCountryScreen()
    }
}
