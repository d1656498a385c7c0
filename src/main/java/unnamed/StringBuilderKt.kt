package unnamed

/**
 * Clears the content of this string builder.
 */
public fun StringBuilder.clear(): StringBuilder {
    // setLength(0) keeps the allocated capacity, so the builder can be refilled without growing
    // again.
    this.setLength(0)
    return this
}
