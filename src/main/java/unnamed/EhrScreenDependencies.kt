/*
 * Groups six collaborators as read-only properties so they can be handed on as one value.
 */
package unnamed

class EhrScreenDependencies(
    val selectedEhrUseCase: GetSelectedEhrUseCase,
    val ehrRepository: EhrRepository,
    val ehrIdSource: EhrIdSource,
    val timedRequestSource: TimedRequestSource,
    val errorMapper3: ErrorMapper3,
    val chatMessageListener: ChatMessageListener
)
