package unnamed

// The feature toggle source is named FeatureTogglesHolder by the screens and use cases that
// receive it (package lost).
typealias FeatureTogglesHolder = FeatureToggleUseCase
