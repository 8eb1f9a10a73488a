package unnamed

/**
 * item is nullable; the wrapper holds nothing else.
 */
class ItemWrapper2(
  val item: AppointmentsRepository2?
)
