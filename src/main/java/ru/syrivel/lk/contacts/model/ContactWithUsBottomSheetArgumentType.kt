/*
 * Enumerates the three argument kinds for the contact-with-us bottom sheet: WRITE, CALL and
 * BACK_CALL.
 */
package ru.syrivel.lk.contacts.model

enum class ContactWithUsBottomSheetArgumentType {
  WRITE,
  CALL,
  BACK_CALL
}
