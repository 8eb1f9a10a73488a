/*
 * Holds a FAQ gateway as a public property and declares no behaviour.
 */
package unnamed

class GetFaqGroupUseCase(val faqRepository: FaqGateway)
