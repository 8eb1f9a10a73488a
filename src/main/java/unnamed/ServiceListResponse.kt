package unnamed

import com.google.gson.annotations.SerializedName

class ServiceListResponse : ApiResponse2() {

  /**
   * A missing "data" key leaves the list null rather than empty.
   */
  @field:SerializedName("data")
  val data: List<ServiceItem>? = null

  /**
   * Setters are private, so values arrive through the annotated fields during deserialization.
   */
  class ServiceItem {
    @field:SerializedName("description")
    var description: String? = null
      private set

    @field:SerializedName("label")
    var label: String? = null
      private set

    /**
     * Defaults to false when the key is absent; it has no public getter.
     */
    @field:SerializedName("telemed")
    private var telemed: Boolean = false

    @field:SerializedName("type")
    var type: String? = null
      private set

    @field:SerializedName("modalInfo")
    var modalInfo: ModalInfo? = null
      private set

    @field:SerializedName("discountInfo")
    var discountInfo: FilterOption? = null
      private set
  }

  class ModalInfo {
    @field:SerializedName("buttonText")
    var buttonText: String? = null
      private set

    @field:SerializedName("text")
    var text: String? = null
      private set

    @field:SerializedName("title")
    var title: String? = null
      private set
  }
}
