package unnamed

/** An IM SDK failure: the SDK's numeric code and a readable message. */
class ImException(val code: Int, override val message: String) : Exception(message)
