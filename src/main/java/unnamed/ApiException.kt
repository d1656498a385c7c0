/*
 * Exception that carries a numeric code alongside its message.
 */
package unnamed

class ApiException(val code: Int, override val message: String) : Exception(message)
