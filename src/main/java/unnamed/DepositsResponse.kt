/*
 * An API response whose field, tagged with the JSON name data, holds a nullable deposit list.
 */
package unnamed


class DepositsResponse(
    @JsonFieldName("data") val data: List<DepositInfo>?
) : ApiResponse2()
