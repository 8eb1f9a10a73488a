/*
 * Builds one badge request per TestType for the given ehrId, each with the "TESTS" category, the
 * COUNT subtype and the flag set to true. The whole batch then goes to saveAll, and that call's
 * Completable is returned.
 */
package unnamed

import io.reactivex.Completable

import ru.syrivel.lk.data.tests.repository.TestSubType
import ru.syrivel.lk.data.tests.repository.TestType

class TestCountLoader(val repository: VaccinationsApi) {

    fun loadTestCounts(ehrId: Long): Completable {

        val testElements = ArrayList<BadgeRequest>()

        for (type in TestType.values()) {
            testElements.add(
                    BadgeRequest(
                            ehrId,
                            "TESTS",
                            type.toString(),
                            TestSubType.COUNT.toString(),
                            true
                    )
            )
        }

        // The batch is passed in a single call, even when it is empty.
        return repository.saveAll(testElements)
    }
}
