package ru.syrivel.lk.data.schedule.api.model

/**
 * Reordering LEADING and CHIEF changes their ordinal() values and compareTo results.
 */
enum class DoctorRank {

  LEADING, CHIEF;
}
