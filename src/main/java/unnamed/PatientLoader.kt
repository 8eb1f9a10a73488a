/*
 * Contract that loads by a Long id and reports completion through a Completable.
 */
package unnamed

import unnamed.Completable
interface PatientLoader {
    fun loadById(id: Long): Completable
}
