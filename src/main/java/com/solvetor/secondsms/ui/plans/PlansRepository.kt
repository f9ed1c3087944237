/*
 * Wraps remote plan, subscription and phone-number requests as cold flows and keeps purchased
 * numbers in the local Room database. Each network method emits a loading state first, then the
 * one Resource that the inherited safeApiCall returns. flowOn moves that work to the IO
 * dispatcher. Nothing is requested until a caller collects the flow, and each new collection sends
 * the request again. The only database write replaces the purchased-number table inside a single
 * transaction.
 */
package com.solvetor.secondsms.ui.plans

import androidx.room.withTransaction
import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.db.AppDatabase
import com.solvetor.secondsms.models.responses.OnboardingResponse
import com.solvetor.secondsms.models.responses.PlansResponse
import com.solvetor.secondsms.models.responses._base.ResponseList
import com.solvetor.secondsms.models.responses._base.ResponseObject
import com.solvetor.secondsms.models.responses.buy_addtional_number.BuyAdditionalNumber
import com.solvetor.secondsms.models.responses.purchase_number.PurchasedNumberByCountry
import com.solvetor.secondsms.models.responses.subscription.SubscriptionResponse
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlansRepository(
    private val api: ApiService,
    private val database: AppDatabase
) : BaseDataSource() {
    /**
     * The DAO is read once, when the repository is built, and savePurchasedNumbers reuses it
     * inside its transaction.
     */
    private val phoneNumberDao = database.getPhoneNumberDao()

    suspend fun getGeoPlans(tag: String, countryId: String) = flow {
        // Collectors receive Loading before the request starts, so a screen can show progress
        // before the result arrives.
        emit(Resource.Loading())
        val result: Resource<ResponseObject<OnboardingResponse>> =
            safeApiCall {
                // The countryId argument goes before tag here, which is the reverse of this
                // method's own parameter order.
                api.getGeoPlans(countryId, tag)
            }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun subscribeUser(
        customerId: String,
        planId: String,
        stripePayId: String,
        mode: String,
        purchaseType: String,
        pageView: String
    ) = flow {
        emit(Resource.Loading())
        val result: Resource<ResponseObject<SubscriptionResponse>> =
            safeApiCall {
                api.subscribePlan(
                    customerId, planId, stripePayId, mode, purchaseType, pageView
                )
            }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * With no argument, countryId defaults to 1, but an explicit null is passed to the API
     * unchanged.
     */
    suspend fun getPurchasedNumbers(countryId: Int? = 1) = flow {
        emit(Resource.Loading())
        val result: Resource<ResponseList<PurchasedNumberByCountry>> =
            safeApiCall {
                api.getPurchasedPhones(countryId)
            }
        emit(result)
    }.flowOn(Dispatchers.IO)

    @Suppress("KotlinConstantConditions")
    suspend fun getPlansForOnBoarding(tag: String, countryId: String, mode: String) = flow {
        emit(Resource.Loading())
        val result: Resource<ResponseObject<OnboardingResponse>> =
            safeApiCall {
                // An empty tag is sent as "A", so passing "" gives the same request as passing
                // "A". Any other tag, including whitespace, is sent unchanged.
                api.getPlansForOnBoarding(
                    if (tag.isEmpty()) "A" else tag, countryId, mode
                )
            }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun getAvailablePlans(abPlanValue: String, countryId: String, numberTypeId: Int, lines: String, freeTrials: Boolean) = flow {
        emit(Resource.Loading())
        val result: Resource<ResponseObject<PlansResponse>> =
            safeApiCall {
                // The freeTrials flag picks the endpoint, and the trial variant is used only
                // when trials are offered; both take the same arguments.
                if(freeTrials) {
                    api.getAvailablePlansWithTrials(
                        abPlanValue, countryId,numberTypeId, lines
                    )
                } else {
                    api.getAvailablePlans(
                        abPlanValue, countryId,numberTypeId, lines
                    )
                }
            }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * This method takes the same arguments as subscribeUser, but it calls the additional-phone
     * endpoint and parses a BuyAdditionalNumber body.
     */
    suspend fun buyAdditionalNumber(
        customerId: String,
        planId: String,
        stripePayId: String,
        mode: String,
        purchaseType: String,
        pageView: String
    ) = flow {
        emit(Resource.Loading())
        val result: Resource<ResponseObject<BuyAdditionalNumber>> =
            safeApiCall {
                api.buyAdditionalPhone(
                    customerId, planId, stripePayId, mode, purchaseType, pageView
                )
            }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun savePurchasedNumbers(purchasedNumbers: kotlin.collections.List<PurchasedPhoneNumber>) {
        // The delete and insert run in one transaction, so a failed insert also undoes the delete.
        // An empty list leaves the table empty.
        database.withTransaction {
            phoneNumberDao.run {
                // Clear existing numbers
                deleteAllPurchasedNumbers()

                // Insert fresh numbers
                insertPurchasedNumbers(purchasedNumbers)
            }
        }
    }
}
