package unnamed

import android.content.pm.ApplicationInfo
import com.google.gson.Gson
import com.pelviza.live.R
import com.pelviza.live.blinddate.CustomApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the app server. The server address is one setting: the system property
 * `app.base_url` when set, else the string resource `base_url`. Every request carries the stored
 * user token in the `userToken` header.
 */
class HttpClient private constructor() {

    val baseUrl: String = (System.getProperty("app.base_url")
        ?: CustomApplication.getContext().getString(R.string.base_url)).let { if (it.endsWith("/")) it else "$it/" }

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val token = UserInfoManager.loadUserToken()
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("userToken", token)
            chain.proceed(request.build())
        }
        .build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /** true in a debuggable build. */
    fun isDebug(): Boolean =
        (CustomApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    companion object {
        private val INSTANCE by lazy { HttpClient() }

        @JvmStatic
        fun get(): HttpClient = INSTANCE
    }
}
