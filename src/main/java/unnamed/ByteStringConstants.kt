package unnamed

import okio.ByteString

object ByteStringConstants {
    /**
     * Built once, on first access to the object, then shared by all users.
     */
    val HEX_BYTES: ByteString = ByteString.iWxGtQnFK3Ejj4XQu0("000000ffff")
}
