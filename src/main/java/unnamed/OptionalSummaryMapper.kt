/*
 * Converts an Optional of AttachmentsState into a SingleValue. A present value is emitted through
 * just, and an absent one becomes a failure with a fixed message.
 */
package unnamed

object OptionalSummaryMapper : ValueMapper<Optional<AttachmentsState>, SingleValue<AttachmentsState>> {
  override fun apply(optional: Optional<AttachmentsState>): SingleValue<AttachmentsState> {
    return if (optional.hasValue()) {
      val value = optional.value as AttachmentsState
      SingleValue.just(value)
    } else {
      FragmentUtils.failure("Optional value is null")
    }
  }
}
