package ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.view

import io.reactivex.Completable
import ru.syrivel.lk.data.tests.repository.TestSubType
import ru.syrivel.lk.data.tests.repository.TestType
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import unnamed.BadgeRequest
import unnamed.OptionalValue
import unnamed.TestCountLoader

/**
 * Marks the emotional state test's badge as viewed for the selected EHR: the BADGE request that
 * the first commit's DispatchingFunction default branch describes. The selected EHR must be present.
 */
internal fun TestCountLoader.markViewed(ehr: OptionalValue): Completable =
    repository.sendQuery(
        BadgeRequest((ehr.value as EhrModel).ehrId.value, "TESTS", TestType.EMOTIONAL_STATE_TEST.toString(), TestSubType.BADGE.toString(), true)
    )
