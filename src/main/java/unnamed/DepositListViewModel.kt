package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

/**
 * Deposit list use case: the deposits of the selected EHR. No selected EHR is a broken state and
 * fails the Single.
 */
class DepositListViewModel(
    private val getSelectedEhrUseCase: PagedInfectionsProvider,
    val depositRepository: DepositGateway
) {
    operator fun invoke(): Single<List<PaymentsDepositModel>> =
        getSelectedEhrUseCase.pagedInfections().flatMap { ehrModel: Optional<EhrModel> ->
            if (!ehrModel.hasValue()) {
                throw IllegalStateException("Unexpected situation")
            }
            depositRepository.loadDeposits(ehrModel.value!!.ehrId.value)
        }
}
