/*
 * Holds every setting the info dialog displays and obeys as a Parcelable, so it can travel in a
 * fragment's arguments bundle: texts, layout flags, button labels, the result code, cancel rules
 * and optional extra data. Two secondary constructors fill in defaults. One wraps a plain string
 * message and leaves dataArgument null. The other builds a one-button dialog that cannot be
 * cancelled. writeToParcel and the nested creator must write and read the fields in one shared
 * order, with booleans stored as ints.
 */
package ru.syrivel.lk.common.view.dialogs.info

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.text.movementmethods.SpannableStringParcelable

import ru.syrivel.lk.common.view.dialogs.extensions.InfoDialogDataArgument

class InfoDialogArguments(
    val title: String?,
    val message: SpannableStringParcelable,
    val content: String?,
    val linkifyContent: Boolean,
    val centered: Boolean,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
    val resultCode: Int,
    val cancelable: Boolean,
    val cancelableOnTouchOutside: Boolean,
    val negativeButtonFilled: Boolean,
    val dataArgument: InfoDialogDataArgument?
) : Parcelable {
    /**
     * The defaults give a left-aligned dialog with no link styling, cancellable by back and by
     * outside touch, with a filled negative button; a null message becomes an empty
     * SpannableStringParcelable.
     */
    constructor(
        title: String?,
        message: String?,
        content: String?,
        linkifyContent: Boolean = false,
        centered: Boolean = false,
        positiveButtonText: String?,
        negativeButtonText: String?,
        resultCode: Int,
        cancelable: Boolean = true,
        cancelableOnTouchOutside: Boolean = true,
        negativeButtonFilled: Boolean = true
    ) : this(
        title = title,
        message = SpannableStringParcelable(message ?: ""),
        content = content,
        linkifyContent = linkifyContent,
        centered = centered,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        resultCode = resultCode,
        cancelable = cancelable,
        cancelableOnTouchOutside = cancelableOnTouchOutside,
        negativeButtonFilled = negativeButtonFilled,
        dataArgument = null
    )

    /**
     * Sets no content and no negative button, and turns both cancel flags off, which the fragment
     * hands to its base through shouldBeCancelable and isCanceledOnTouchOutside.
     */
    constructor(
        title: String?,
        message: SpannableStringParcelable,
        centered: Boolean,
        positiveButtonText: String?,
        resultCode: Int
    ) : this(
        title = title,
        message = message,
        content = null,
        linkifyContent = false,
        centered = centered,
        positiveButtonText = positiveButtonText,
        negativeButtonText = null,
        resultCode = resultCode,
        cancelable = false,
        cancelableOnTouchOutside = false,
        negativeButtonFilled = true,
        dataArgument = null
    )

    final override fun describeContents() = 0

    /**
     * This order is the parcel format: createFromParcel reads in exactly the same sequence, so
     * adding or moving a field here without doing the same there shifts every later read.
     */
    final override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeParcelable(message, flags)
        out.writeString(content)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (linkifyContent) 1 else 0)
        out.writeInt(if (centered) 1 else 0)
        out.writeString(positiveButtonText)
        out.writeString(negativeButtonText)
        out.writeInt(resultCode)
        out.writeInt(if (cancelable) 1 else 0)
        out.writeInt(if (cancelableOnTouchOutside) 1 else 0)
        out.writeInt(if (negativeButtonFilled) 1 else 0)
        out.writeParcelable(dataArgument, flags)
    }

    class InfoDialogArgumentsCreator : Parcelable.Creator<InfoDialogArguments> {
        override fun createFromParcel(parcel: Parcel): InfoDialogArguments {
            // This class's loader lets readParcelable find the creators for message and
            // dataArgument; message is asserted non-null because the writer always writes the
            // non-null property.
            val arguments = InfoDialogArguments(
                title = parcel.readString(),
                message = parcel.readParcelable(InfoDialogArguments::class.java.classLoader)!!,
                content = parcel.readString(),
                linkifyContent = parcel.readInt() != 0,
                centered = parcel.readInt() != 0,
                positiveButtonText = parcel.readString(),
                negativeButtonText = parcel.readString(),
                resultCode = parcel.readInt(),
                cancelable = parcel.readInt() != 0,
                cancelableOnTouchOutside = parcel.readInt() != 0,
                negativeButtonFilled = parcel.readInt() != 0,
                dataArgument = parcel.readParcelable(InfoDialogArguments::class.java.classLoader)
            )

            return arguments
        }

        override fun newArray(size: Int): Array<InfoDialogArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoDialogArguments> = InfoDialogArgumentsCreator()
    }
}
