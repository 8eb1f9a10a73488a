/*
 * Gathers unrelated static helpers in one companion object, while the class itself acts both as a
 * Sentry date provider and as an RxJava function that turns an Optional into a Single. Host
 * canonicalization sends any host containing a colon through parseIpv6, which decodes it into 16
 * bytes that are then printed in compressed form. Any other host is converted to lowercase ASCII
 * and screened for forbidden characters. The file helpers read or write whole byte arrays under
 * the directory returned by a CacheFileProvider. Every dialog helper ends in showErrorDialog or
 * showInfoDialog, which add an ErrorDialogFragment under one shared tag, and findNavController
 * searches the fragment tree, then the view, then a dialog's window.
 */
package unnamed

import android.net.Uri

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single
import io.reactivex.functions.Function
import io.sentry.SentryDate
import io.sentry.SentryDateProvider
import io.sentry.SentryNanotimeDate

import java.io.File
import java.io.FileOutputStream
import java.net.IDN
import java.net.InetAddress
import java.util.LinkedHashMap
import java.util.Locale

import renrerel.kotlin.text.movementmethods.SpannableStringParcelable

import okhttp3.internal.parseHexDigit

import okio.Buffer
import okio.buffer
import okio.sink
import okio.source

import org.jetbrains.annotations.ApiStatus

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.extensions.ErrorDialogFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.domain.common.location.LocationModel

/**
 * Declares no instance fields, so the three companion instances differ only in identity.
 */
@ApiStatus.Internal
class CommonHelpers : SentryDateProvider,
    Function<Any, Any> {
    /**
     * Builds a new nanotime-based date on every call instead of reusing a cached one.
     */
    override fun now(): SentryDate = SentryNanotimeDate()
    override fun apply(t1: Any): Any {
        // An empty Optional becomes a failure result instead of a null success.
        val nullableValue = t1 as Optional<ExaminationsListModel>
        val result: Single<ExaminationsListModel> = if (!nullableValue.hasValue()) {
            Single.error(NoSuchElementException("Optional value is null"))
        } else {
            val optional = nullableValue.value
            Single.just(optional as ExaminationsListModel)
        }
        return result
    }
    companion object {
        @JvmField
        var sharedDialogRouter: DialogRouter? = null
        @JvmField
        val primaryInstance = CommonHelpers()
        @JvmField
        val secondaryInstance = CommonHelpers()
        @JvmField
        val tertiaryInstance = CommonHelpers()
        @JvmStatic
        fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> {
            // Sizes the table so that expectedSize entries stay under the default 0.75 load factor
            // without a rehash. For example, 12 gives 12 / 0.75 + 1 = 17. Sizes below 3 just add
            // one, and sizes of 2^30 or more are clamped to Int.MAX_VALUE.
            return LinkedHashMap<K, V>(
                if (expectedSize < 3) expectedSize + 1 else if (expectedSize < (1 shl 30)) (expectedSize / 0.75f + 1.0f).toInt() else Int.MAX_VALUE)
        }
        /**
         * Returns the canonical host: a compressed IPv6 literal, an IPv4 literal or a lowercase
         * ASCII domain name, or null if the host is invalid.
         */
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            var result: String?
            if (host.contains(":")) {
                // Brackets are stripped only when both are present, so "[::1" goes to parseIpv6
                // whole and fails there.
                val inetAddress = if (host.startsWith("[") && host.endsWith("]")
                ) parseIpv6(host, 1, host.length - 1) else parseIpv6(host, 0, host.length)
                if (inetAddress != null) {
                    val address = inetAddress.address
                    // The printing below assumes 8 two-byte groups, and i always steps by whole
                    // groups, so k stays even and k + 1 never passes index 15.
                    if (address.size == 16) {
                        // Find the longest run of zero groups to replace with "::"
                        var compress = -1
                        var longestRunLength = 0
                        var i = 0
                        while (i < address.size) {
                            val currentRunLength: Int
                            val j: Int
                            var k = i
                            while (k < 16 && address[k].toInt() == 0 && address[k + 1].toInt() == 0) {
                                k += 2
                            }
                            j = k
                            currentRunLength = j - i
                            // A run has to cover at least 4 bytes (two zero groups), so a single
                            // zero group is printed as "0". The strict comparison keeps the
                            // earliest of several equal runs.
                            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                                longestRunLength = currentRunLength
                                compress = i
                            }
                            i = j + 2
                        }
                        // Trace for 2001:db8:0:0:0:0:0:1: compress is 4 and the run is 10 bytes
                        // long, so the loop writes "2001", then ":db8", then one ':' (58 is the
                        // ASCII colon) and jumps to byte 14. It then writes ":1", giving
                        // "2001:db8::1".
                        val result1 = Buffer()
                        var i2 = 0
                        while (i2 < address.size) {
                            if (i2 == compress) {
                                result1.writeByte(58)
                                i2 += longestRunLength
                                // A run that reaches the end of the address needs a second colon,
                                // so 1:0:0:0:0:0:0:0 becomes "1::". A leading run gets its second
                                // colon from the next group's separator, as in "::1".
                                if (i2 == 16) {
                                    result1.writeByte(58)
                                }
                            } else {
                                if (i2 > 0) {
                                    result1.writeByte(58)
                                }
                                // Masking with 0xff stops sign extension of the bytes, and
                                // writeHexadecimalUnsignedLong prints the group without leading
                                // zeros.
                                val group: Int =
                                    (address[i2].toInt() and 0xff shl 8) or
                                            (address[i2 + 1].toInt() and 0xff)
                                result1.writeHexadecimalUnsignedLong(group.toLong())
                                i2 += 2
                            }
                        }
                        return result1.readUtf8()
                    } else if (address.size == 4) {
                        result = inetAddress.hostAddress
                    } else {
                        throw AssertionError("Invalid IPv6 address: '$host'")
                    }
                } else {
                    result = null
                }
            } else {
                try {
                    // IDN.toASCII converts internationalized labels to their ASCII form. Input it
                    // rejects throws IllegalArgumentException, which the catch below turns into
                    // null.
                    val asciiHost = IDN.toASCII(host).lowercase(Locale.US)
                    if (asciiHost.isEmpty()) {
                        result = null
                    } else {
                        // Reject control characters, non-ASCII and reserved delimiters
                        var invalid = false
                        for (c in asciiHost) {
                            if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                                invalid = true
                                break
                            }
                        }
                        if (invalid) {
                            result = null
                        } else {
                            result = asciiHost
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    result = null
                }
            }
            return result
        }
        @JvmStatic
        fun readFileBytes(provider: CacheFileProvider, name: String?): ByteArray? {
            // Returns null when the file is missing. Otherwise the whole file is loaded into
            // memory, and the source is closed even if reading fails.
            val file = File(provider.getCacheFile(), name)
            if (!file.exists()) {
                return null
            }
            val source = file.source()
            val buffer = Buffer()
            val bytes = try {
                buffer.writeAll(source)
                buffer.readByteArray()
            } finally {
                source.close()
            }
            buffer.close()
            return bytes
        }
        /** Decodes an IPv6 literal (optionally with an embedded IPv4 suffix) in [pos, limit). */
        @JvmStatic
        fun parseIpv6(input: String, pos: Int, limit: Int): InetAddress? {
            // b is the next byte to fill. compress is the byte index just after a "::", and
            // groupOffset is where the current hex group starts.
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = pos
            while (true) {
                if (i >= limit) {
                    break
                }
                // All 16 bytes are already filled but input remains, meaning too many groups.
                if (b == address.size) {
                    return null
                }
                if (i + 2 <= limit && input.startsWith("::", i, false)) {
                    if (compress != -1) {
                        return null
                    }
                    // "::" reserves one zero group, and compress marks where the groups after it
                    // begin. Only one "::" is accepted. A trailing "::" ends parsing at once.
                    b += 2
                    compress = b
                    if (i + 2 == limit) {
                        break
                    }
                    groupOffset = i + 2
                } else {
                    // After the first group, every group must follow a ':' or begin an IPv4 tail.
                    // Input that starts with a single ':' reaches the hex parse with zero digits
                    // and is rejected there.
                    if (b != 0) {
                        if (input.startsWith(":", i, false)) {
                            i++
                        } else if (input.startsWith(".", i, false)) {
                            // The last group was the start of an IPv4 suffix
                            val ipv4Byte = b - 2
                            var ok = false
                            var j = groupOffset
                            var b2 = ipv4Byte
                            ipv4@ while (true) {
                                if (j >= limit) {
                                    ok = b2 == ipv4Byte + 4
                                    break
                                }
                                if (b2 == 16) {
                                    break
                                }
                                if (b2 != ipv4Byte) {
                                    if (input[j] != '.') {
                                        break
                                    }
                                    j++
                                }
                                var value = 0
                                val groupOffset2 = j
                                while (j < limit) {
                                    val c = input[j]
                                    if (c !in '0'..'9') {
                                        break
                                    }
                                    // Rejects leading zeros such as "01", and any octet above 255
                                    // also aborts the whole suffix.
                                    if (value == 0 && groupOffset2 != j) {
                                        break@ipv4
                                    }
                                    value = (value * 10) + c.code - 48
                                    if (value > 255) {
                                        break@ipv4
                                    }
                                    j++
                                }
                                // An empty octet, as in "1.2..4", stops the loop with ok still
                                // false.
                                if (j - groupOffset2 == 0) {
                                    break
                                }
                                address[b2] = value.toByte()
                                b2++
                            }
                            if (!ok) {
                                return null
                            }
                            b += 2
                            break
                        } else {
                            return null
                        }
                    }
                    groupOffset = i
                }
                var value2 = 0
                var j2 = groupOffset
                while (j2 < limit) {
                    val hexDigit = input[j2].parseHexDigit()
                    if (hexDigit == -1) {
                        break
                    }
                    value2 = (value2 shl 4) + hexDigit
                    j2++
                }
                val groupLength = j2 - groupOffset
                // A group needs 1 to 4 hex digits, so "12345" or an empty group makes the input
                // invalid.
                if ((groupLength == 0) or (groupLength > 4)) {
                    return null
                }
                val b3 = b + 1
                address[b] = (value2 ushr 8 and 0xff).toByte()
                b = b3 + 1
                address[b3] = (value2 and 255).toByte()
                i = j2
            }
            // Fewer than 16 bytes is only valid with a "::". The groups after compress move to the
            // end and the gap is zero-filled. For "1::2", the bytes [4,6) move to [14,16), and
            // bytes 4 to 13 become zero.
            if (b != address.size) {
                if (compress == -1) {
                    return null
                }
                System.arraycopy(
                    address,
                    compress,
                    address,
                    address.size - (b - compress),
                    b - compress
                )
                java.util.Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }
        @JvmStatic
        fun writeFileBytes(provider: CacheFileProvider, fileName: String, data: ByteArray): Uri {
            val file = File(provider.getCacheFile(), fileName)
            // Opening with append set to false truncates any existing file of that name. Closing
            // the buffered sink flushes it and closes the stream, even if the write throws.
            val stream = FileOutputStream(file, false)
            val sink = stream.sink().buffer()
            try {
                sink.write(data)
            } finally {
                sink.close()
            }
            return Uri.fromFile(file)
        }
        @JvmStatic
        fun showErrorDialog(
            fragment: Fragment,
            requestCode: Int,
            title: String,
            message: SpannableStringParcelable,
            positiveButtonTitle: String?
        ) {
            // The dialog is added to this fragment's child manager, so it belongs to the fragment
            // rather than to the activity.
            val fragmentManager = fragment.childFragmentManager
            val args = InfoDialogArguments(
                title = title,
                message = message,
                centered = false,
                positiveButtonText = positiveButtonTitle,
                resultCode = requestCode
            )
            // Reuses a fragment already registered under the shared tag. If that fragment is still
            // added, the new request is dropped silently, and the first dialog keeps its own
            // arguments.
            val f = fragmentManager.findFragmentByTag("ErrorDialogFragment_TAG")
                ?: ErrorDialogFragment::class.java.newInstance()
            if (f is DialogFragment && !f.isAdded) {
                f.arguments = androidx.core.os.bundleOf("ErrorDialogFragment_ARG_KEY" to args)
                fragmentManager.beginTransaction()
                    .add(f, "ErrorDialogFragment_TAG")
                    .commit()
            }
        }
        @JvmStatic
        fun showInfoDialog(
            fragment: Fragment,
            requestCode: Int,
            title: String,
            message: String,
            positiveButtonTitle: String,
            centered: Boolean
        ) {
            val fragmentManager = fragment.childFragmentManager
            val args = InfoDialogArguments(
                title = title,
                message = SpannableStringParcelable(message),
                positiveButtonText = positiveButtonTitle,
                centered = centered,
                resultCode = requestCode
            )
            // Shares the tag with showErrorDialog, so an info dialog and an error dialog can never
            // show at the same time in one fragment.
            val f = (fragmentManager.findFragmentByTag("ErrorDialogFragment_TAG")
                ?: ErrorDialogFragment::class.java.newInstance())
            if (f is DialogFragment && !f.isAdded) {
                f.arguments = androidx.core.os.bundleOf("ErrorDialogFragment_ARG_KEY" to args)
                fragmentManager.beginTransaction()
                    .add(f, "ErrorDialogFragment_TAG")
                    .commit()
            }
        }
        /**
         * On the JVM this static extension takes the Fragment as its first parameter, so the
         * plain-parameter overload below needs its own JvmName to avoid a signature clash. The
         * default button text is the close string resource.
         */
        @JvmStatic
        fun Fragment.showDefaultCloseDialog(
            requestCode: Int,
            title: String,
            message: String,
            positiveButtonTitle: String = getString(R.string.close)
        ) {
            showInfoDialog(this, requestCode, title, message, positiveButtonTitle, false)
        }
        @JvmStatic
        fun Fragment.showInfoDialogFromResources(
            requestCode: Int,
            titleRes: Int,
            messageRes: Int,
            positiveButtonTitleRes: Int = R.string.close
        ) {
            showInfoDialog(
                fragment = this,
                requestCode = requestCode,
                title = getString(titleRes),
                message = getString(messageRes),
                positiveButtonTitle = getString(positiveButtonTitleRes),
                centered = false
            )
        }
        /**
         * Throws if first is null or is not a Number. Fractional numbers are truncated by toLong.
         */
        @JvmStatic
        fun Pair<*, *>.firstAsLong(): Long =
            (first as Number).toLong()
        @JvmStatic
        fun LocationModel.toLatLng(): LatLng = LatLng(latitude, longitude)
        /** The same dialog, for callers that pass the fragment. */
        @JvmStatic
        @JvmName("showDefaultCloseDialogFor")
        fun showDefaultCloseDialog(fragment: Fragment, requestCode: Int, title: String, text: String, buttonTitle: String) =
            fragment.showDefaultCloseDialog(requestCode, title, text, buttonTitle)
        /** The same lookup, for callers that pass the fragment. */
        @JvmStatic
        @JvmName("findNavControllerOf")
        fun findNavController(fragment: Fragment): NavController = fragment.findNavController()
        /**
         * Checks the fragment itself, then its parent manager's primary navigation fragment, then
         * repeats one level up. Only after the whole chain fails does it fall back to the view and
         * then to a dialog's decor view. If all of these fail, check throws IllegalStateException.
         */
        @JvmStatic
        fun Fragment.findNavController(): NavController {
            var current: Fragment? = this
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                val primaryNavigationFragment =
                    current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                current = current.parentFragment
            }
            val view = this.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            // Dialog fragments may only have a NavController on the dialog's decor view
            val dialog = this as? DialogFragment
            val parentView = dialog?.dialog?.window?.decorView
            check(parentView != null) { "Fragment $this does not have a NavController set" }
            return Navigation.findNavController(parentView)
        }
        /**
         * Returns the array's own iterator, so element writes made before iteration reaches them
         * are visible.
         */
        @JvmStatic
        fun <T> wrapArray(array: Array<T>): Iterator<T> = array.iterator()
    }
}
