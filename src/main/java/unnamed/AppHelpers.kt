/*
 * Holds static helpers for UI, files and text, and doubles as a function object. renderSubways
 * fills a ChipGroup with one SubwayView chip per subway of a marker, or hides the group when there
 * are none. deleteRecursively removes a file tree depth-first, and readTextFile reads a text file
 * into one string. As an instance, apply turns a nullable-value wrapper into a Single of chat
 * messages, failing when the wrapper is empty, and iWxGtQnFK3Ejj4XQu0 supplies an Int.
 */
package unnamed

import android.content.Context
import com.google.android.material.chip.ChipGroup
import org.jetbrains.annotations.ApiStatus
import ru.syrivel.lk.common.view.custom.SubwayView
import ru.syrivel.lk.data.chat.conversation.storage.entity.ChatMessageEntity
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

@ApiStatus.Internal
class AppHelpers :
    Pp9OWelMb3ZnnUiyKe1lsMOu<NullableValue<*>, Single<List<ChatMessageEntity>>>,
    gzUdeKL6qbB<Int> {

    companion object {
        @JvmField
        val RESUME_TOKEN = WDcsV3TEkQzoNBZtchJknT6jn("RESUME_TOKEN")

        @JvmField
        val INSTANCE = AppHelpers()

        @JvmField
        val BALLOON_ATTRS: IntArray = intArrayOf(
            ru.avapeter.selfservice.R.attr.balloon_drawableBottom,
            ru.avapeter.selfservice.R.attr.balloon_drawableEnd,
            ru.avapeter.selfservice.R.attr.balloon_drawableHeight,
            ru.avapeter.selfservice.R.attr.balloon_drawablePadding,
            ru.avapeter.selfservice.R.attr.balloon_drawableSquareSize,
            ru.avapeter.selfservice.R.attr.balloon_drawableStart,
            ru.avapeter.selfservice.R.attr.balloon_drawableTintColor,
            ru.avapeter.selfservice.R.attr.balloon_drawableTop,
            ru.avapeter.selfservice.R.attr.balloon_drawableWidth,
        )

        @JvmField
        val SHARED_INSTANCE = AppHelpers()

        @JvmStatic
        fun renderSubways(group: ChipGroup, marker: MarkerData, context: Context) {
            // The group is emptied first so a repeat render for another marker does not keep the
            // chips of the previous one.
            group.removeAllViews()
            if (marker.subways.isNotEmpty()) {
                group.visible()
                for (subwayModel in marker.subways) {
                    val chip = SubwayView(context)
                    chip.bind(subwayModel)
                    group.addView(chip)
                }
            } else {
                // On this branch the group is already empty from the clear above, so hiding it
                // leaves nothing stale behind.
                group.gone()
            }
        }

        @JvmStatic
        fun deleteRecursively(file: File?): Boolean {
            when {
                file == null || !file.exists() -> return true
                file.isFile -> return file.delete()
                else -> {
                    val children = file.listFiles()
                    // listFiles gives null when the path cannot be listed; this branch reports
                    // success without deleting the directory itself.
                    if (children == null) {
                        return true
                    } else {
                        for (child in children) {
                            if (!deleteRecursively(child)) {
                                return false
                            }
                        }
                        // The directory is deleted only after its children, since File.delete
                        // fails on a directory that still has entries.
                        return file.delete()
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readTextFile(file: File?): String? {
            // A null, missing, non-regular or unreadable file yields null rather than an
            // exception, but an IOException can still occur while reading.
            if (file == null || !file.exists() || !file.isFile || !file.canRead()) {
                return null
            }

            val value = StringBuilder()
            // readLine strips line terminators, and lines are rejoined with "\n" and no trailing
            // newline, so "a\r\nb\n" becomes "a\nb" and an empty file gives "".
            BufferedReader(FileReader(file)).use { reader ->
                reader.readLine()?.let { line ->
                    value.append(line)
                }
                while (true) {
                    val nextLine = reader.readLine() ?: break
                    value.append("\n").append(nextLine)
                }
            }
            return value.toString()
        }
    }

    override fun apply(optional: NullableValue<*>): Single<List<ChatMessageEntity>> {
        // A present value is cast without a check and emitted as the list; an absent one yields
        // the Single from FragmentUtils.failure with a fixed message.
        return if (optional.hasValue()) {
            @Suppress("UNCHECKED_CAST")
            Single.EfcVhBKTa1o48OMCgwn4(optional.value as List<ChatMessageEntity>)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }

    override fun iWxGtQnFK3Ejj4XQu0(): Int {
        // Reading the list initializes its owning class before the value is read.
        @Suppress("UNUSED_VARIABLE")
        val flags = OBaUUaFJGJd2gGKjaI4u823WT.iWxGtQnFK3Ejj4XQu0
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .y61wN2d5JekZpCxk2eKuJ8mngVO2Y().toInt()
    }
}
