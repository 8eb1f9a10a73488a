/*
 * Looks up validated fields by id in the given map.
 */
package ru.syrivel.lk.appointments.survey.questionnaireResult.model

import unnamed.AbstractValidatedField
import unnamed.ValueFunction

class CellCheckerFunction(private val builder : Map<Long, AbstractValidatedField<*>>) : ValueFunction<Any?, Any?> {
    
    override fun invoke(id : Any?) : Any? {
        // A non-Number id throws ClassCastException; an Int 5 matches key 5L.
        return builder[(id as Number).toLong()]
    }
}
