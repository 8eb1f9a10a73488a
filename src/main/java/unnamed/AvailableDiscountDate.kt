package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * The date with a discounted slot that the discount request returns; null when it has none.
 */
class AvailableDiscountDate(val date: DateModel?)
