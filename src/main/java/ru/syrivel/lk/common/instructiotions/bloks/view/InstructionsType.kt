/*
 * Two kinds of instructions; InstructionsArguments parcels the constant by its name.
 */
package ru.syrivel.lk.common.instructiotions.bloks.view

enum class InstructionsType {
    TELEMED, APPOINTMENT
}
