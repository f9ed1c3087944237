/*
 * Marks one of the stored phone numbers as selected and pushes the list to the screen: showNumbers
 * collects the repository flow in viewModelScope, and NumbersCollector sends each list as
 * NumbersLoaded.
 */
package com.solvetor.secondsms.ui.multiline.change_number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import numbermenu.PhoneNumberRepository

class ChangeNumberViewModel(private val repository: PhoneNumberRepository) : ViewModel() {

    sealed class UiState {
        class NumbersLoaded(val numbers: List<PurchasedPhoneNumber>) : UiState()
    }

    /**
     * Internal so NumbersCollector can send; being unbuffered, each send waits until state is
     * collected.
     */
    internal val mutableState = Channel<UiState>()
    val state = mutableState.receiveAsFlow()

    fun showNumbers(selectedPhoneNumber: PurchasedPhoneNumber) {
        viewModelScope.launch {
            repository.getNumbers().collect(NumbersCollector(this@ChangeNumberViewModel, selectedPhoneNumber))
        }
    }
}
