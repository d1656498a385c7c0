/*
 * Builds each Retrofit API interface once and caches it by its class, so every request for the
 * same interface returns the same implementation; all the getter names end in create.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the server API interfaces, one Retrofit implementation per interface.
 */
class ServiceLocator private constructor() {

    enum class Environment { TEST, PRE_RELEASE, PROD }

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * The unchecked cast holds because each map entry was created for the very class it is stored
     * under.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(api: Class<T>): T = services.getOrPut(api) { HttpClient.get().retrofit.create(api) as Any } as T

    operator fun <T> get(api: Class<T>): T = create(api)
    fun <T> getServer(api: Class<T>): T = create(api)
    fun <T> getService(api: Class<T>): T = create(api)
    fun <T> resolve(api: Class<T>): T = create(api)

    fun getEnvironment(): Environment = if (HttpClient.get().isDebug()) Environment.TEST else Environment.PROD

    companion object {
        @JvmField
        val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
        fun instance(): ServiceLocator = instance
    }
}
