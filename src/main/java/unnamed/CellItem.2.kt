package unnamed

/**
 * Combines Displayable and ReferralEventBusProducer and adds no members of its own.
 */
interface CellItem : Displayable, ReferralEventBusProducer {

}
