/*
 * A use case that only keeps an EhrRepository as its delegate.
 */
package unnamed

class ForceUpdateEhrListUseCase(val delegate: EhrRepository)
