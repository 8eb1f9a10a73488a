/*
 * Names the three filter choices for a medical info table: dangerous, not dangerous, or all.
 */
package ru.syrivel.lk.common.medicalinfo.model

enum class MedicalInfoTableFilterType {
	DANGEROUS,
	NOT_DANGEROUS,
	ALL
}
