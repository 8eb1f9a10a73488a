package unnamed

/**
 * Tracks a received push through the analytics repository.
 */
class TrackReceivedPushUseCase(val repository: AmplitudeAnalyticsRepository)
