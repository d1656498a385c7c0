package unnamed

/**
 * Meanings of the face-verification service's status codes, as (name, message) by code. No code
 * table is bundled with the app, so the map is empty and every code reads as unknown.
 */
object VerifyStatusCodes {
    @JvmStatic
    fun statusMap(): Map<Int, Pair<String, String>> = emptyMap()
}
