package connection

import config.ConnectionConfig
import stream.Connection
import util.Closeables

class ManagedConnection(
    private val connection: Connection?,
    private val onRelease: () -> Unit,
    private val config: ConnectionConfig
) : ConnectionProvider() {
    private var closed: Boolean = false

    override fun config(): ConnectionConfig {
        return config
    }

    /**
     * Shares the lock with close, so no caller gets the connection once close has begun; a null
     * connection throws NullPointerException.
     */
    @Synchronized
    override fun openConnection(): Connection {
        if (this.closed) {
            throw IllegalStateException("closed")
        }
        this.connection ?: throw NullPointerException()
        return this.connection
    }

    @Synchronized
    override fun close() {
        this.closed = true
        this.connection?.let { Closeables.closeQuietly(it) }
    }
}
