/*
 * Patient gender, parcelled by constant name inside EhrModel.
 */
package ru.syrivel.lk.domain.common.ehrs.model

enum class PatientGender {

	MALE,

	FEMALE
}
