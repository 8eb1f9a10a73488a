package ru.syrivel.lk.fullscreenstories.screen.view

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel

/**
 * Keeps the loaded EHRs only for a signed-in user; otherwise the booking goes on with no patients
 * ([id] is the screen's call site number).
 */
internal class StoryPatientsMapper(val id: Int, private val viewModel: FullScreenStoriesViewModel) :
    Function<List<EhrModel>, SingleSource<List<EhrModel>>> {
    override fun apply(ehrs: List<EhrModel>): SingleSource<List<EhrModel>> =
        viewModel.isUserAuthorizedUseCase().map { authorized -> if (authorized) ehrs else emptyList() }
}
