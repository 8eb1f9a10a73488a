/*
 * Builds a Single from the source model's storage, cast to Single<Int>, mapped through two mappers
 * in turn.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

class ReceiptsSingleFactory(
  val source: HasAppointmentAttemptsUseCase,
  val increaseAttemptsUseCase: IncreaseAttemptsUseCase
) {

  fun buildSingle() = SingleMap(
    SingleMap(source.model.appointmentsStorage as Single<Int>, CellStateMapper(1)),
    ResultMapper4(3)
  )

}
