package unnamed

import io.reactivex.internal.operators.single.S0pL2XZBZA4

class ReceiptsSingleFactory(
  val source: ModelHolder8,
  val scheduler: ReceiptsScheduler
) {

  /**
   * Wraps the fetched Single with CellStateMapper first, then ResultMapper4. Each call builds a
   * new chain.
   */
  fun buildSingle() = S0pL2XZBZA4(
    S0pL2XZBZA4(source.model.fetchSingle(), CellStateMapper(1)),
    ResultMapper4(3)
  )

}
