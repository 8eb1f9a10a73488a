package unnamed

import okio.ByteString.Companion.encodeUtf8

/** Base64 alphabet as bytes. */
internal object Base64Tables {
  /**
   * Index i maps to the i-th character of this 64-entry alphabet; for example, 26 maps to 'a'.
   */
  @JvmField val standardAlphabet: ByteArray = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
      "abcdefghijklmnopqrstuvwxyz" +
      "0123456789+/").encodeUtf8().toByteArray()

  init {
    // The URL-safe alphabet is encoded as well, but its result is not kept.
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8()
  }
}
