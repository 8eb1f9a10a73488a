/*
 * Posts one AnalyticsRequest to Amplitude's HTTP API by absolute URL, completing without a result.
 */
package ru.syrivel.lk.data.analytics.api.services

import unnamed.AnalyticsRequest
import unnamed.Body
import unnamed.Completable
import unnamed.Post

interface AmplitudeHttpApiService {

  @Post("https://api2.amplitude.com/2/httpapi")
  fun send(@Body request: AnalyticsRequest): Completable
}
