/*
 * Implements Logger by discarding every message and throwable, so calls print nothing.
 */
package unnamed

class NoOpLogger : Logger {
    override fun verbose(tag: String, msg: String) {}
    override fun debug(tag: String, msg: String) {}
    override fun info(tag: String, msg: String) {}
    override fun error(tag: String, msg: String?, throwable: Throwable?) {}
}
