/*
 * The levels LogConfig switches on or off one by one.
 */
package unnamed

object Logging {
    enum class Level { DEBUG, INFO, WARN, ERROR }
}
