package unnamed

import okhttp3.internal.connection.RealConnection

class ConnectionPoolCleaner(val pool: ConnectionPoolHolder, name: String) : NamedOption(name, true) {
    /**
     * Returns nanoseconds until the next run: 0 means run again at once, -1 means the pool holds
     * no connections.
     */
    override fun getOrder(): Long {
        val now: Long = System.nanoTime()
        // Starting at Long.MIN_VALUE makes the first idle connection always become the longest.
        var longestIdleDurationNs = Long.MIN_VALUE

        // Find the longest idle connection.
        val iterator = pool.connections.iterator()
        var longestIdleConnection: RealConnection? = null
        var inUseConnectionCount = 0
        var idleConnectionCount = 0
        while (iterator.hasNext()) {
            val connection = iterator.next()

            // Each connection is locked while its allocation count and timestamp are read.
            synchronized(connection) {
               if (pool.allocationCount(connection, now) > 0) {
                      inUseConnectionCount++
                      return@synchronized
                  }

                idleConnectionCount++
                val idleDurationNs = now - connection.aum4cuEdsXhUXrukbQHtp3
                if (idleDurationNs > longestIdleDurationNs) {
                    longestIdleDurationNs = idleDurationNs
                    longestIdleConnection = connection
                }
            }
        }

        when {
            longestIdleDurationNs >= pool.keepAliveDurationNs || idleConnectionCount > pool.maxIdleConnections -> {
                // We've found a connection to evict. Remove it from the list, then close it below (outside
                // of the synchronized block).
                val connection = longestIdleConnection!!
                val evicted = synchronized(connection) {
                    when {
                        // A non-empty list here keeps the connection, but the method still returns
                        // 0, so the scan repeats.
                        connection.S8XFiHFE1Or1VbnW8l33sE6MOIX8.isNotEmpty() -> {
                            return@synchronized false
                        }
                        connection.aum4cuEdsXhUXrukbQHtp3 + longestIdleDurationNs != now -> {
                            // A connection was acquired and released since we scanned for timeout candidates.
                            // Abandon this scan so that we can reexamine the connection for readiness to evict.
                            return@synchronized false
                        }
                        else -> {
                            // The flag is set under the lock, before removal from
                            // pool.connections.
                            connection.gSqg6zhiM8ID7mTz5vNKOZBoGYSA = true
                            pool.connections.remove(longestIdleConnection)
                            return@synchronized true
                        }
                    }
                }

                if (evicted) {
                    connection.iIilfuZaFlSg5L1puZ!!.closeQuietly()
                    // Once no connections remain, pending cleanupQueue work is cancelled.
                    if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()
                }

                // Clean up again immediately.
                return 0L
            }

            // For example, a keep-alive of 300 s with the longest idle at 120 s gives 180 s.
            idleConnectionCount > 0 -> {
                // A connection will be ready to evict soon.
                return pool.keepAliveDurationNs - longestIdleDurationNs
            }

            inUseConnectionCount > 0 -> {
                // All connections are in use. It'll be at least the keep alive duration 'til we run again.
                return pool.keepAliveDurationNs
            }
        }
        // No connections, idle or in use.
        return -1
    }
}
