/*
 * Declares the HTTP endpoints as a Retrofit interface. Each suspend function sends one request and
 * returns the raw retrofit Response, with the parsed body wrapped in ResponseObject for one item
 * or ResponseList for many. Keeping the Response lets BaseDataSource.safeApiCall read isSuccessful
 * and body() and turn each outcome into a Resource. Paths have no leading slash, so Retrofit
 * resolves them against the base URL it was built with. Many lookups send os_type, which is 2
 * unless a caller passes another value.
 */
package app.network

import com.solvetor.secondsms.models.responses.AreasResponse
import com.solvetor.secondsms.models.responses.BuyPackageData
import com.solvetor.secondsms.models.responses.CountriesResponse
import com.solvetor.secondsms.models.responses.Message
import com.solvetor.secondsms.models.responses.NumberType
import com.solvetor.secondsms.models.responses.OnboardingResponse
import com.solvetor.secondsms.models.responses.PhoneNumbersResponse
import com.solvetor.secondsms.models.responses.PlansResponse
import com.solvetor.secondsms.models.responses.RenamePhone
import com.solvetor.secondsms.models.responses.SelectPhone
import com.solvetor.secondsms.models.responses._base.ResponseList
import com.solvetor.secondsms.models.responses._base.ResponseObject
import com.solvetor.secondsms.models.responses.buy_addtional_number.BuyAdditionalNumber
import com.solvetor.secondsms.models.responses.conversation.ConversationsResponse
import com.solvetor.secondsms.models.responses.delete_number.DeleteNumber
import com.solvetor.secondsms.models.responses.manage_plans.PlansByCountry
import com.solvetor.secondsms.models.responses.packages.PackagesResponse
import com.solvetor.secondsms.models.responses.purchase_number.PurchasedNumberByCountry
import com.solvetor.secondsms.models.responses.send_message.SendMessage
import com.solvetor.secondsms.models.responses.send_message_status.SendMessageStatus
import com.solvetor.secondsms.models.responses.settings.Settings
import com.solvetor.secondsms.models.responses.subscription.SubscriptionResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime; each method must be called from a coroutine
 * and suspends until the reply arrives or the call fails.
 */
interface ApiService {


    /********************************
     *            Phones           **
     * ******************************/



    @GET("phone-types/available")
    suspend fun getNumberTypes(@Query("country_id") countryId: String): Response<ResponseList<NumberType>>



    /**
     * Returns one ResponseObject holding AreasResponse rather than a list; ab_parameter and
     * os_type are passed through as plain query values.
     */
    @GET("areas/available")
    suspend fun getAvailableAreas(@Query("country_id") countryId: String, @Query("phone_type_id") phoneTypeId: Int, @Query("ab_parameter") abParameter: String, @Query("os_type") osType: Int = 2): Response<ResponseObject<AreasResponse>>



    /**
     * Narrows the lookup by area_id on top of country and phone type; every value, including the
     * default os_type of 2, goes into the query string.
     */
    @GET("phones/available")
    suspend fun getAvailablePhoneNumbers(@Query("country_id") countryId: String, @Query("phone_type_id") phoneTypeId: Int, @Query("area_id") areaId: String, @Query("ab_parameter") abParameter: String, @Query("os_type") osType: Int = 2): Response<ResponseObject<PhoneNumbersResponse>>




    /**
     * A null appVersion leaves android_app_version out of the URL, since Retrofit skips null query
     * values.
     */
    @GET("phones")
    suspend fun getPurchasedPhones(@Query("android_app_version") appVersion: Int?): Response<ResponseList<PurchasedNumberByCountry>>

    /**
     * Sends phone_id in the query string of a POST that has no body fields.
     */
    @POST("phones/current")
    suspend fun selectPhone(@Query("phone_id") phoneId: String): Response<ResponseObject<SelectPhone>>


    /**
     * phoneName is sent as the new phone_name, and id selects which phone is renamed.
     */
    @POST("phones/rename")
    suspend fun renamePhone(@Query("phone_id") id: String, @Query("phone_name") phoneName: String): Response<ResponseObject<RenamePhone>>


    /**
     * All six purchase values, including the purchase token, travel as URL query parameters rather
     * than in the request body, and each must be a non-null String.
     */
    @POST("phones/buy")
    suspend fun buyAdditionalPhone(@Query("plan_id") planId: String,
                                   @Query("transaction_id") transactionId: String,
                                   @Query("purchase_token") purchaseToken: String,
                                   @Query("original_transaction_id") originalTransactionId: String,
                                   @Query("phone_number") phoneNumber: String,
                                   @Query("area_id") areaId: String): Response<ResponseObject<BuyAdditionalNumber>>




    /**
     * Names the phone by the phone_id query value, not by a path segment as deleteMessage does.
     */
    @DELETE("phones")
    suspend fun deletePhone(@Query("phone_id") id: String): Response<ResponseObject<DeleteNumber>>








    /********************************
     *         Countries           **
     * ******************************/

    @GET("countries-new-layout/available")
    suspend fun getAvailableCountries(@Query("list_type") listType: String): Response<ResponseObject<CountriesResponse>>





    /********************************
     *       Plans & Packages      **
     * ******************************/

    @GET("plans/available/with-trials")
    suspend fun getAvailablePlansWithTrials(@Query("ab_parameter") abParameter: String, @Query("country_id") countryId: String, @Query("phone_type_id") phoneTypeId: Int, @Query("lines") lines: String, @Query("os_type") osType: Int = 2): Response<ResponseObject<PlansResponse>>


    /**
     * Takes the same arguments as getAvailablePlansWithTrials and differs only in path; unlike the
     * area and phone lookups, abParameter comes first, so positional callers must follow this
     * order.
     */
    @GET("plans/available")
    suspend fun getAvailablePlans(@Query("ab_parameter") abParameter: String, @Query("country_id") countryId: String, @Query("phone_type_id") phoneTypeId: Int, @Query("lines") lines: String, @Query("os_type") osType: Int = 2): Response<ResponseObject<PlansResponse>>



    /**
     * Returns the same OnboardingResponse shape as getPlansForOnBoarding, but selected by
     * country_id alone.
     */
    @GET("plans/country-plan-list")
    suspend fun getGeoPlans(@Query("country_id") countryId: String, @Query("ab_parameter") abParameter: String, @Query("os_type") osType: Int = 2): Response<ResponseObject<OnboardingResponse>>


    /**
     * The argument named countryId is sent as the single_onboarding_plan query value, while the
     * country itself goes in country_code.
     */
    @GET("plans/onboarding-list")
    suspend fun getPlansForOnBoarding(@Query("ab_parameter") abParameter: String, @Query("single_onboarding_plan") countryId: String, @Query("country_code") countryCode: String, @Query("os_type") osType: Int = 2): Response<ResponseObject<OnboardingResponse>>



    /**
     * Only os_type is sent; with no argument the request carries os_type=2.
     */
    @GET("packages")
    suspend fun getPackages(@Query("os_type") osType: Int = 2): Response<ResponseObject<PackagesResponse>>

    /**
     * Takes the same purchase values as buyAdditionalPhone, but original_transaction_id comes
     * before purchase_token here, so positional arguments cannot be copied between the two calls.
     */
    @POST("plans/subscribe")
    suspend fun subscribePlan(@Query("plan_id") planId: String,
                              @Query("transaction_id") transactionId: String,
                              @Query("original_transaction_id") originalTransactionId: String,
                              @Query("purchase_token") purchaseToken: String,
                              @Query("phone_number") phoneNumber: String,
                              @Query("area_id") areaId: String): Response<ResponseObject<SubscriptionResponse>>



    /**
     * The argument named planId is sent as package_id.
     */
    @POST("packages/buy")
    suspend fun buyPackage(@Query("package_id") planId: String,
                           @Query("transaction_id") transactionId: String,
                           @Query("purchase_token") purchaseToken: String): Response<ResponseObject<BuyPackageData>>

    /**
     * Takes no parameters and returns the plans as a list of PlansByCountry.
     */
    @GET("plans/manage")
    suspend fun getManagePlans(): Response<ResponseList<PlansByCountry>>



    /*********************************
     *     Conversation  Messages   *
     * ***************************** **/

    @GET("conversations")
    suspend fun getConversations(): Response<ResponseObject<ConversationsResponse>>

    /**
     * Selects one thread by the other party's number together with the local phone_id, and returns
     * its messages as a list.
     */
    @GET("conversation/messages")
    suspend fun getConversationMessages(@Query("foreign_number") foreignNumber: String, @Query("phone_id") phoneId: String): Response<ResponseList<Message>>

    /**
     * The id becomes a URL path segment, which Retrofit percent-encodes, and the reply body is a
     * plain String inside ResponseObject.
     */
    @DELETE("delete/message/{id}")
    suspend fun deleteMessage(@Path("id") id: String): Response<ResponseObject<String>>


    /**
     * Uses the same path form and String reply as deleteMessage, but for a whole conversation.
     */
    @DELETE("delete/conversation/{id}")
    suspend fun deleteConversation(@Path("id") id: String): Response<ResponseObject<String>>




    /**
     * The to argument is sent as the to_phone number, and from is sent as from_phone_id, the id of
     * the sending phone.
     */
    @GET("messages/send/status")
    suspend fun getSendMessageStatus(@Query("to_phone") to: String, @Query("from_phone_id") from: String): Response<ResponseObject<SendMessageStatus>>

    /**
     * Each partMap entry becomes a form part named by its key, and every element of parts is
     * appended as built; an empty array sends only the map entries.
     */
    @Multipart
    @POST("messages/send")
    suspend fun sendMessage(@PartMap partMap: MutableMap<String, RequestBody>, @Part parts: Array<MultipartBody.Part>): Response<ResponseObject<SendMessage>>





    /**
     * Takes no parameters; the reply wraps one Settings object.
     */
    @GET("settings")
    suspend fun getSettings(): Response<ResponseObject<Settings>>

}
