/*
 * Parcelable screen arguments pairing the hypertension diagnosis with the patient's EHR model; the
 * fragment reads them under "_ARG_KEY".
 */
package ru.syrivel.lk.recommendations.diagnosis.hypertension

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

@Parcelize
internal class HypertensionFragmentArguments(
    val diagnosis: PotentialDiagnosis.Hypertension,
    val ehrModel: EhrModel
) : Parcelable
