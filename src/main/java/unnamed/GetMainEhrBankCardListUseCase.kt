package unnamed

/**
 * Wraps the EHR repository (the main EHR's bank card list) and adds no behaviour.
 */
class GetMainEhrBankCardListUseCase(val model: EhrRepository) {}
