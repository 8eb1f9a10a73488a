package unnamed

import io.reactivex.internal.operators.single.SingleMap

class ReceiptsSingleFactory(
  val source: ModelHolder8,
  val scheduler: ReceiptsScheduler
) {

  /**
   * Wraps the fetched Single with CellStateMapper first, then ResultMapper4. Each call builds a
   * new chain.
   */
  fun buildSingle() = SingleMap(
    SingleMap(source.model.fetchSingle(), CellStateMapper(1)),
    ResultMapper4(3)
  )

}
