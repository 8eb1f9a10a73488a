/*
 * Names the bottom sheet kinds: uploading and message-error actions.
 */
package ru.syrivel.lk.telemed.chat.model

enum class BottomSheetType {
    UPLOADING, ERROR_MESSAGE_ACTION
}
