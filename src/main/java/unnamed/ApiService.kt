package unnamed

import com.jallenia.base.data.net.BaseResponse
import com.tools.countdown.bean.FestivalBean
import com.tools.countdown.bean.HolidayBean
import com.tools.countdown.bean.LoginInfoModel
import com.tools.countdown.bean.SolarTermBean
import com.tools.countdown.bean.TodayInHistoryBean
import com.tools.countdown.model.FreewallpaperDiscoverTabModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The app's server calls (one service, reached as [RetrofitClient.apiService]); paths are relative to the base URL. */
interface ApiService {

    /** Wallpapers of one class, paged: classId, page, pageSize. */
    @POST("wallpaper/discoverTab")
    suspend fun getDiscoverTab(@Body params: HashMap<String, Any>): BaseResponse<FreewallpaperDiscoverTabModel>

    /** Events of a month and day, both AES-encrypted (AesUtils): month, day. */
    @POST("history/today")
    suspend fun todayInHistory(@Body params: HashMap<String, String>): BaseResponse<List<TodayInHistoryBean>>

    /** Sends a sign-in code to a phone: phone. */
    @POST("user/sendSmsCode")
    suspend fun sendSmsCode(@Body params: HashMap<String, Any>): BaseResponse<Boolean>

    /** Signs in with phone and code (plus realChannel, model, oaid). */
    @POST("user/phoneLogin")
    suspend fun phoneLogin(@Body params: HashMap<String, Any>): BaseResponse<LoginInfoModel>

    /** Cancels the account. */
    @POST("user/cancel")
    suspend fun cancelAccount(@Body params: HashMap<String, Any>): BaseResponse<Boolean>

    /** Statutory holidays of a year. */
    @GET("calendar/holidays")
    suspend fun getHolidays(@Query("year") year: Int): BaseResponse<List<HolidayBean>>

    /** Public festivals (solar and lunar) of a year. */
    @GET("calendar/festivals")
    suspend fun getFestivals(@Query("year") year: Int): BaseResponse<List<FestivalBean>>

    /** The 24 solar terms of a year. */
    @GET("calendar/solarTerms")
    suspend fun getSolarTerms(@Query("year") year: Int): BaseResponse<List<SolarTermBean>>

    /** Sends a feedback text: content, contact. */
    @POST("feedback/submit")
    suspend fun submitFeedback(@Body params: HashMap<String, Any>): BaseResponse<Boolean>
}
