package ru.syrivel.lk.common.uploading.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

/***
 * Аргумент для BottomSheet со списком выбора типа загружаемого файла
 *
 * @param text         текст для отображения
 * @param type         Тип файла, который требуется загрузить
 */
class UploadFileBottomSheetCellArgument(
    override val text: String,
    val type: UploadFileBottomSheetArgumentType
) : BottomSheetCellArgument(text) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The enum is stored by name. Renaming a constant makes parcels written under the old name
        // fail to read.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<UploadFileBottomSheetCellArgument> {
        /**
         * Reads in write order: text, then type name. valueOf throws on an unknown name, and !!
         * throws on null.
         */
        override fun createFromParcel(parcel: Parcel): UploadFileBottomSheetCellArgument = UploadFileBottomSheetCellArgument(
            parcel.readString()!!,
            UploadFileBottomSheetArgumentType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<UploadFileBottomSheetCellArgument?> {
            return arrayOfNulls(size)
        }
    }
}
