/*
 * Acts as a hand-made service locator: each accessor asks single for an instance keyed by its
 * class, creates it on first use and returns that same instance afterwards. Create lambdas call
 * other accessors, so asking for curtasRepository also builds watchApi, watchSessionRepository and
 * sessionRepository if they are missing. The OkHttp client and Retrofit are lazy and shared by all
 * three APIs. The heartbeat interceptor reads the same instance map under the same lock.
 */
package app.data

import android.content.Context
import com.melrelin.app.core.data.AuthRepository
import com.melrelin.app.core.data.AuthStatusInterceptor
import com.melrelin.app.core.data.CatalogRepository
import com.melrelin.app.core.data.CurtasRepository
import com.melrelin.app.core.data.DoramasRepository
import com.melrelin.app.core.data.EpgRepository
import com.melrelin.app.core.data.FlexibleAdapters
import com.melrelin.app.core.data.MyListRepository
import com.melrelin.app.core.data.NovelasRepository
import com.melrelin.app.core.data.ProductHeaderInterceptor
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SeriesHistoryRepository
import com.melrelin.app.core.data.SeriesRepository
import com.melrelin.app.core.data.SessionRepository
import com.melrelin.app.core.data.SettingsRepository
import com.melrelin.app.core.data.ShortLikeRepository
import com.melrelin.app.core.data.ShortsApi
import com.melrelin.app.core.data.ShortsHistoryRepository
import com.melrelin.app.core.data.ShortsRepository
import com.melrelin.app.core.data.StreamUrlBuilder
import com.melrelin.app.core.data.VodRepository
import com.melrelin.app.core.data.WatchApi
import com.melrelin.app.core.data.WatchHistoryRepository
import com.melrelin.app.core.data.WatchSessionRepository
import com.melrelin.app.core.data.XtreamApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The one place that builds the HTTP client, the APIs and every repository, each once per process.
 * The server is StreamUrlBuilder.BASE (the JVM property app.server, else the default host).
 * Repositories that keep data on the device take a context; only its application context is kept.
 */
object AuthRepositoryProvider {
    // Shared instances that view models create themselves under this object's lock.
    @Volatile var authRepository: AuthRepository? = null
    @Volatile var shortsRepository: ShortsRepository? = null
    @Volatile var likeRepository: ShortLikeRepository? = null

    /**
     * Holds one entry per Class passed to single. The heartbeat interceptor also reads the
     * SessionRepository entry from it directly.
     */
    private val instances = HashMap<Class<*>, Any>()

    /**
     * The cast holds as long as each key is stored only by single, with a creator of that same
     * class. Java monitors are reentrant, so a create lambda may call another accessor, and
     * getOrPut stores its value only after create returns. If create throws, nothing is stored and
     * the next call tries again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> single(type: Class<T>, create: () -> T): T =
        synchronized(this) { instances.getOrPut(type, create) as T }

    /**
     * Built on the first access to retrofit. Interceptors run in the order they are added: the
     * product header, the auth status check, then the heartbeat credentials.
     */
    private val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ProductHeaderInterceptor("com.doramasbr.tv"))
            .addInterceptor(AuthStatusInterceptor())
            // The heartbeat names no credentials: the saved session's go into its query.
            .addInterceptor { chain ->
                val request = chain.request()
                // This reads the map without creating anything. If no caller has asked for
                // sessionRepository yet, or nobody is logged in, session is null and the request
                // goes out unchanged.
                val session = synchronized(this) { instances[SessionRepository::class.java] as SessionRepository? }?.current()
                // Only a request whose action query parameter equals heartbeat gets the
                // credentials; every other request passes through as it is.
                if (request.url.queryParameter("action") != "heartbeat" || session == null) {
                    chain.proceed(request)
                } else {
                    // The username and password are appended to the existing query. For example,
                    // ?action=heartbeat becomes ?action=heartbeat&username=…&password=… before the
                    // request proceeds.
                    chain.proceed(request.newBuilder().url(request.url.newBuilder()
                        .addQueryParameter("username", session.username)
                        .addQueryParameter("password", session.password).build()).build())
                }
            }
            .build()
    }

    /**
     * Moshi consults adapters in the order they are added, so FlexibleAdapters takes priority over
     * the reflective Kotlin factory.
     */
    private val retrofit: Retrofit by lazy {
        val moshi = Moshi.Builder().add(FlexibleAdapters).add(KotlinJsonAdapterFactory()).build()
        // Retrofit rejects a base URL that doesn't end in /, hence the appended slash.
        Retrofit.Builder()
            .baseUrl(StreamUrlBuilder.BASE + "/")
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * All three APIs come from one Retrofit, so they share one OkHttp client and its interceptor
     * chain.
     */
    fun xtreamApi(): XtreamApi = single(XtreamApi::class.java) { retrofit.create(XtreamApi::class.java) }
    fun watchApi(): WatchApi = single(WatchApi::class.java) { retrofit.create(WatchApi::class.java) }
    fun apiClient(): ShortsApi = single(ShortsApi::class.java) { retrofit.create(ShortsApi::class.java) }

    /**
     * Only the first call's context is used. Later calls with another context get the existing
     * instance.
     */
    fun sessionRepository(context: Context): SessionRepository =
        single(SessionRepository::class.java) { SessionRepository(context) }

    fun settingsRepository(context: Context): SettingsRepository =
        single(SettingsRepository::class.java) { SettingsRepository(context) }

    /**
     * The credentials lambda reads the current session each time WatchSessionRepository invokes
     * it, so it follows login and logout, and it gives null when there is no session.
     */
    fun watchSessionRepository(context: Context): WatchSessionRepository =
        single(WatchSessionRepository::class.java) {
            // Resolved outside the lambda, so the lambda captures the session repository rather
            // than the context.
            val sessions = sessionRepository(context)
            WatchSessionRepository(watchApi()) { sessions.current()?.let { it.username to it.password } }
        }

    /**
     * These four share the Xtream API and the session repository, and building any of them creates
     * the session repository if needed.
     */
    fun vodRepository(context: Context): VodRepository =
        single(VodRepository::class.java) { VodRepository(xtreamApi(), sessionRepository(context)) }

    fun seriesRepository(context: Context): SeriesRepository =
        single(SeriesRepository::class.java) { SeriesRepository(xtreamApi(), sessionRepository(context)) }

    fun catalogRepository(context: Context): CatalogRepository =
        single(CatalogRepository::class.java) { CatalogRepository(xtreamApi(), sessionRepository(context)) }

    fun epgRepository(context: Context): EpgRepository =
        single(EpgRepository::class.java) { EpgRepository(xtreamApi(), sessionRepository(context)) }

    /**
     * These three use the watch API and the watch session repository, and each is handed
     * StreamUrlBuilder.BASE as its base address.
     */
    fun curtasRepository(context: Context): CurtasRepository =
        single(CurtasRepository::class.java) { CurtasRepository(watchApi(), watchSessionRepository(context), StreamUrlBuilder.BASE) }

    fun doramasRepository(context: Context): DoramasRepository =
        single(DoramasRepository::class.java) { DoramasRepository(watchApi(), watchSessionRepository(context), StreamUrlBuilder.BASE) }

    fun novelasRepository(context: Context): NovelasRepository =
        single(NovelasRepository::class.java) { NovelasRepository(watchApi(), watchSessionRepository(context), StreamUrlBuilder.BASE) }

    /**
     * These five take the context directly as well as the session repository.
     */
    fun myListRepository(context: Context): MyListRepository =
        single(MyListRepository::class.java) { MyListRepository(context, sessionRepository(context)) }

    fun resumeRepository(context: Context): ResumeRepository =
        single(ResumeRepository::class.java) { ResumeRepository(context, sessionRepository(context)) }

    fun watchHistoryRepository(context: Context): WatchHistoryRepository =
        single(WatchHistoryRepository::class.java) { WatchHistoryRepository(context, sessionRepository(context)) }

    fun seriesHistoryRepository(context: Context): SeriesHistoryRepository =
        single(SeriesHistoryRepository::class.java) { SeriesHistoryRepository(context, sessionRepository(context)) }

    fun shortsHistoryRepository(context: Context): ShortsHistoryRepository =
        single(ShortsHistoryRepository::class.java) { ShortsHistoryRepository(context, sessionRepository(context)) }

    // The same members under the other names the callers use.
    fun repository(context: Context): SettingsRepository = settingsRepository(context)
    /**
     * Each alias calls the main accessor, so every name returns the same shared instance;
     * sessionStore, localStore and provideSessionRepository all give the session repository.
     */
    fun authApi(): XtreamApi = xtreamApi()
    fun sessionStore(context: Context): SessionRepository = sessionRepository(context)
    fun localStore(context: Context): SessionRepository = sessionRepository(context)
    fun provideXtreamApi(): XtreamApi = xtreamApi()
    fun provideWatchApi(): WatchApi = watchApi()
    fun provideSessionRepository(context: Context): SessionRepository = sessionRepository(context)
    fun provideSettingsRepository(context: Context): SettingsRepository = settingsRepository(context)
    fun provideWatchSessionRepository(context: Context): WatchSessionRepository = watchSessionRepository(context)
    fun provideResumeRepository(context: Context): ResumeRepository = resumeRepository(context)
    fun provideWatchHistoryRepository(context: Context): WatchHistoryRepository = watchHistoryRepository(context)
}
