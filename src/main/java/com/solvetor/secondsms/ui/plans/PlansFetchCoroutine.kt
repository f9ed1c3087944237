/*
 * Requests the available plans from the repository and turns each result into view model state.
 * Loading turns the spinner on, and errors are shown with the spinner hidden. On success the
 * offering id is stored and the plans are passed on for the RevenueCat package lookup. Exceptions
 * thrown by the flow are shown as their string form.
 */
package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.api.Resource
import kotlinx.coroutines.flow.catch

suspend fun PlansFetchCoroutine(
    lines: Int,
    model: PlansViewModel,
    abPlanValue: String,
    countryId: String,
    numberTypeId: Int,
    freeTrials: Boolean,
) {
    // A line count of zero or below sends an empty lines value.
    var linesValue: String? = null
    if (lines > 0) {
        linesValue = lines.toString()
    }
    // The catch operator only covers exceptions from upstream of it, so exceptions thrown inside
    // the collect block are not handled by it.
    model.repository.getAvailablePlans(
        abPlanValue,
        countryId,
        numberTypeId,
        linesValue ?: "",
        freeTrials
    )
        .catch { e ->
            model.sendErrorAndHideLoading(
                e.toString()
            )
        }
        .collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    model.stateChannel.send(
                        PlansViewModel.UiState.SetLoading(
                            true
                        )
                    )
                }
                is Resource.Error -> {
                    model.sendErrorAndHideLoading(resource.error)
                }
                is Resource.Success -> {
                    // Loading is cleared before the data is checked, so a null body leaves the
                    // screen idle with no message.
                    model.stateChannel.send(PlansViewModel.UiState.SetLoading(false))
                    resource.data?.let { data ->
                        if (data.success) {
                            // A successful response without an offering identifier is still
                            // treated as an error, and the server message is shown.
                            if (data.data!!.offering_identifier != null) {
                                model.offeringId = data.data.offering_identifier
                                model.getPackagesFromRevenueCat(data.data.plans)
                            } else {
                                model.sendErrorAndHideLoading(
                                    data.message
                                )
                            }
                        } else {
                            model.sendErrorAndHideLoading(
                                data.message
                            )
                        }
                    }
                }
            }
        }
}
