/*
 * Contract for creating, fetching and finding eco steps, returning RxJava Completable or Single
 * results.
 */
package unnamed

import io.reactivex.Completable


interface EcoStepSource {
    fun createEcoStep(title: String, id: Int, step: Int): Completable
    fun getEcoStep(stepId: Int): Single<EcoStep>
    fun findEcoStep(ecoId: Int, stepIndex: Int, score: Int): Completable
}
