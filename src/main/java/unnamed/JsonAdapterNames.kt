package unnamed

import com.google.gson.annotations.JsonAdapter

// The request and response models name Gson's @JsonAdapter under these names (package lost).
typealias FieldAdapter = JsonAdapter
typealias JsonTypeAdapter = JsonAdapter
typealias UseTypeAdapter = JsonAdapter
