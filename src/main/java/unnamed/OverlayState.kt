/*
 * Top-level state: a count that only this file can set, plus a freely writable enabled flag.
 */
package unnamed

public var count: Int = 0
    private set

public var enabled: Boolean = false
