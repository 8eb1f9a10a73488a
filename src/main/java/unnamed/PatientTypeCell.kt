/*
 * List cell showing a patient type's name with its own layout.
 */
package unnamed

import ru.avapeter.selfservice.R

class PatientTypeCell(val doctorType: PatientTypeItem) : AdapterItem {
    val typeName = doctorType.patientType.name
    val layoutId = R.layout.cell_patient_type
    override fun provideValue(): String = typeName
    /**
     * Returns the layout resource id, not a quantity.
     */
    override fun count(): Int = layoutId
}
