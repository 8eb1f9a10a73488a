package unnamed

import android.os.Bundle

/**
 * Reads a push message back from the extras of the intent that opened it: restoreFirst gives the
 * raw push data, restoreSecond the typed message model (null when it can't be parsed).
 */
interface MessageParser {
    fun restoreFirst(bundle: Bundle): PushRedirectData?
    fun restoreSecond(bundle: Bundle): BaseRange?
}
