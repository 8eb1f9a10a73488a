package unnamed

class BannerMapper(
  u: ErrorBodyConverter
) : ReadWriteState<ErrorInfo, AnnouncementBannerModel>(u) {

  companion object {
    private val defaultState = AnnouncementBannerModel(
      isEnabled = false,
      message = "",
      showButton = false,
      buttonText = "",
      buttonLink = "",
      isZero = true
    )
  }

  /**
   * A missing data block yields the disabled default, the same as an error body. Only a real
   * payload sets isZero false.
   */
  override fun fetchResult(response: ErrorInfo): AnnouncementBannerModel {
    return response.data?.let { data ->
      AnnouncementBannerModel(
          data.enabled.orFalse(),
          data.message.orEmpty(),
          data.showLink.orFalse(),
          data.linkText.orEmpty(),
          data.linkUrl.orEmpty(),
          false
      )
    } ?: defaultState
  }

  override fun handleErrorBody(errorBody: ErrorBody): AnnouncementBannerModel {
    return defaultState
  }
}
