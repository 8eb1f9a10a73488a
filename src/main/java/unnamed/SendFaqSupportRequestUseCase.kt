package unnamed

/** Sends a FAQ section's support form through the FAQ source. */
class SendFaqSupportRequestUseCase(val faqRepository: FaqGateway)
