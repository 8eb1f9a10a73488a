package unnamed

import unnamed.AppointmentHelpers.Companion.orFalse

class BannerMapper(
  u: ErrorBodyConverter
) : AbstractResponseHandler<ErrorResponse, AnnouncementBannerModel>(u) {

  companion object {
    private val defaultState = AnnouncementBannerModel(
      isEnabled = false,
      message = "",
      isShowLink = false,
      linkText = "",
      linkUrl = "",
      viewed = true
    )
  }

  /**
   * A missing data block yields the disabled default, the same as an error body. Only a real
   * payload sets viewed false.
   */
  override fun mapResponse(response: ErrorResponse): AnnouncementBannerModel {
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
