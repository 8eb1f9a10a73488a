/*
 * Defines the three upload sources offered in the attach-file bottom sheet. createCellArguments
 * builds one cell per constant, in the order camera, media, file, and labels each with a localized
 * string taken from the given context.
 */
package ru.syrivel.lk.common.uploading.arguments

import android.content.Context
import ru.avapeter.selfservice.R

//Аргументы для BottomSheet по типу загрузки файла
enum class UploadFileBottomSheetArgumentType {

    CAMERA,

    MEDIA,

    FILE;

    companion object {
        fun createCellArguments(context: Context): List<UploadFileBottomSheetCellArgument> {
            return listOf(
                UploadFileBottomSheetCellArgument(
                    context.getString(R.string.attach_file_type_camera), CAMERA
                ),
                UploadFileBottomSheetCellArgument(
                    context.getString(R.string.attach_file_type_media), MEDIA
                ),
                UploadFileBottomSheetCellArgument(
                    context.getString(R.string.attach_file_type_file), FILE
                )
            )
        }
    }
}
