package unnamed

/**
 * Pairs a primary screen state with a secondary ChatCompletable state.
 */
interface ScreenStateProvider2 {
  val primaryState: PrimaryScreenState
  val secondaryState: ChatCompletable
}
