package unnamed

/** Told when the web socket closes; [remote] is true when the server closed it. */
fun interface SocketCloseListener {
    fun onClose(remote: Boolean)
}
