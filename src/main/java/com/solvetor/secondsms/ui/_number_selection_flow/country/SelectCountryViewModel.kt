/*
 * Loads a country list and then the number types for a chosen country from a repository, turning
 * each Resource the repository emits into UiState events for a screen. Both loaders collect a
 * repository flow in viewModelScope and send loading, error and data states into one Channel,
 * exposed as state. An exception in the flow, an Error resource, or a Success whose body has
 * success false each end with an ErrorState and then LoadingState(false).
 */
package com.solvetor.secondsms.ui._number_selection_flow.country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.NumberType
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryViewModel.UiState.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SelectCountryViewModel(private val repository: CountryRepository) : ViewModel() {

    /**
     * Filled by each successful country load with the main countries followed by the other
     * countries; cleared first, so repeated loads do not pile up duplicates.
     */
    val countries = mutableListOf<Country>()

    /**
     * Every event the screen receives is one of these four states.
     */
    sealed class UiState {
        class LoadingState(val loading: Boolean) : UiState()
        class CountriesState(val countries: List<Country>) : UiState()
        class ErrorState(val message: String?) : UiState()
        class NumberTypesState(val data: ArrayList<NumberType>, val country: Country) : UiState()
    }

    /**
     * A Channel created with no capacity argument is rendezvous, so each send suspends until the
     * state is collected, and receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<UiState>()
    val state = events.receiveAsFlow()


    /**
     * The error is sent before loading is switched off, so the screen sees the message before its
     * spinner is hidden.
     */
    private suspend fun sendErrorAndHideLoading(message: String?) {
        events.send(
            ErrorState(message)
        )
        events.send(
            LoadingState(false)
        )
    }


    /**
     * The countryListType value is passed through to the repository and also picks which list is
     * shown below.
     */
    fun getAvailableCountries(countryListType: String) {
        viewModelScope.launch {
            repository.getAvailableCountries(countryListType)
                .catch {
                    sendErrorAndHideLoading(it.toString())
                }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            events.send(LoadingState(true))
                        }
                        is Resource.Error -> {
                            sendErrorAndHideLoading(it.error)
                        }
                        is Resource.Success -> {
                            // The spinner is hidden before the body is checked, so a failed body
                            // gets a second LoadingState(false) from sendErrorAndHideLoading.
                            events.send(LoadingState(false))

                            // A Success with a null body sends nothing beyond LoadingState(false).
                            if (it.data != null) {
                                if (it.data.success) {
                                    countries.clear()
                                    countries.addAll(it.data.data!!.main_countries)
                                    countries.addAll(it.data.data!!.other_countries)

                                    // "A" shows only the main countries, "B" (and any other
                                    // value, such as "" after a failed remote fetch) all of them
                                    if (countryListType == "A") {
                                        events.send(
                                            CountriesState(it.data.data!!.main_countries)
                                        )
                                    } else {
                                        events.send(
                                            CountriesState(countries)
                                        )
                                    }
                                } else {
                                    sendErrorAndHideLoading(it.data.message)
                                }

                            }
                        }
                    }
                }
        }
    }

    /**
     * The same country object is carried into NumberTypesState, so the screen knows which country
     * the returned types belong to.
     */
    fun getAvailableNumberTypes(country: Country) {
        viewModelScope.launch {
            repository.getAvailableNumberTypes(country.id)
                .catch {
                    sendErrorAndHideLoading(it.toString())
                }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            events.send(LoadingState(true))
                        }
                        is Resource.Error -> {
                            sendErrorAndHideLoading(it.error)
                        }
                        is Resource.Success -> {
                            events.send(LoadingState(false))
                            if (it.data != null) {
                                if (it.data.success) {
                                    events.send(
                                        NumberTypesState(
                                            it.data.data as ArrayList<NumberType>,
                                            country
                                        )
                                    )
                                } else {
                                    sendErrorAndHideLoading(it.data.message)
                                }
                            }
                        }
                    }
                }
        }
    }
}
