package unnamed

/**
 * Serialized under the key serviceIds, whatever the property is called.
 */
class ServiceIdsBody(
    @field:SerializedField("serviceIds")
    private val receipts: List<Long>
)
