package unnamed

/**
 * The title over the debts of the other medical cards.
 */
class OtherCardsHeaderCell : PaymentsTitleCell()
