/*
 * Content kinds an instruction block can hold; blocks write the chosen constant to a parcel by its
 * name.
 */
package ru.syrivel.lk.domain.common.config.model

enum class TelemedInstructionContentType {
    TEXT,
    LINK,
    PHONE
}
