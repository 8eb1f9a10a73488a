package unnamed

import kotlinx.coroutines.channels.ClosedSendChannelException

class Rs5AamoevWyvmtDXvVfM7<T> {
    companion object {
        @JvmField
        val iWxGtQnFK3Ejj4XQu0: J44KRH0nZ2CA768UcJxQf = J44KRH0nZ2CA768UcJxQf()
    }

    /**
     * Keeps the default equals, so plain failures compare by identity.
     */
    open class J44KRH0nZ2CA768UcJxQf {
        override fun toString(): String = "Failed"
    }

    /**
     * Equality and hash depend only on the cause, so closed results with equal causes compare
     * equal; a null cause hashes to 0.
     */
    class S0pL2XZBZA4(cause: ClosedSendChannelException?) : J44KRH0nZ2CA768UcJxQf() {
        @JvmField
        val iWxGtQnFK3Ejj4XQu0: Throwable? = cause

        override fun equals(other: Any?): Boolean =
            other is S0pL2XZBZA4 && this.iWxGtQnFK3Ejj4XQu0 == other.iWxGtQnFK3Ejj4XQu0

        override fun hashCode(): Int = iWxGtQnFK3Ejj4XQu0?.hashCode() ?: 0
        override fun toString(): String = "Closed($iWxGtQnFK3Ejj4XQu0)"
    }
}
