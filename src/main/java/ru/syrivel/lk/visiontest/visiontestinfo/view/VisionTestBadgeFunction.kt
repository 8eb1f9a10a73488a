package ru.syrivel.lk.visiontest.visiontestinfo.view

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.syrivel.lk.data.tests.repository.TestSubType
import ru.syrivel.lk.data.tests.repository.TestType
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import unnamed.BadgeRequest
import unnamed.Optional
import unnamed.SuccessAppointmentViewModel

/**
 * Marks the vision test's badge as viewed for the selected EHR, as the anxiety and hearing tests' screens do for theirs.
 */
internal class VisionTestBadgeFunction(
    private val viewModel: SuccessAppointmentViewModel
) : Function<Optional<EhrModel>, CompletableSource> {

    override fun apply(ehr: Optional<EhrModel>): CompletableSource =
        viewModel.newBadgeRepository.repository.sendQuery(
            BadgeRequest((ehr.value as EhrModel).ehrId.value, "TESTS", TestType.VISION_TEST.toString(), TestSubType.BADGE.toString(), true)
        )
}
