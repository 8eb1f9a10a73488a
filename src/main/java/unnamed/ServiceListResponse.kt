/*
 * Describes the JSON body of a service list response, which holds a list of services. Each service
 * has text fields, a type, and optional modal dialog and discount info. Fields are bound by JSON
 * name and have private setters, so callers can only read them.
 */
package unnamed


class ServiceListResponse : ApiResponse2() {

  /**
   * Null when the response has no data field.
   */
  @field:JsonName("data")
  val data: List<ServiceItem>? = null

  class ServiceItem {
    @field:JsonName("description")
    var description: String? = null
      private set

    @field:JsonName("label")
    var label: String? = null
      private set

    @field:JsonName("telemed")
    private var telemed: Boolean = false

    @field:JsonName("type")
    var type: String? = null
      private set

    @field:JsonName("modalInfo")
    var modalInfo: ModalInfo? = null
      private set

    @field:JsonName("discountInfo")
    var discountInfo: FilterOption? = null
      private set
  }

  /**
   * Dialog content for a service: the title, the body text and the button label.
   */
  class ModalInfo {
    @field:JsonName("buttonText")
    var buttonText: String? = null
      private set

    @field:JsonName("text")
    var text: String? = null
      private set

    @field:JsonName("title")
    var title: String? = null
      private set
  }
}
