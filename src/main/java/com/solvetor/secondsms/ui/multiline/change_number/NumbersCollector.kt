/*
 * Turns each list the repository emits into a NumbersLoaded state sent through the model's
 * channel, flagging only the selected number.
 */
package com.solvetor.secondsms.ui.multiline.change_number

import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.flow.FlowCollector

class NumbersCollector(
    private val model: ChangeNumberViewModel,
    private val selectedPhoneNumber: PurchasedPhoneNumber
) : FlowCollector<List<PurchasedPhoneNumber>> {
    override suspend fun emit(value: List<PurchasedPhoneNumber>) {
        // Matching is by id: with ids 1, 2, 3 and selected id 2, only 2 gets selected = true.
        model.mutableState.send(
                ChangeNumberViewModel.UiState.NumbersLoaded(
                        value.map { phone ->
                            phone.copy(selected = phone.id == selectedPhoneNumber.id)
                        }
                )
        )
    }
}
