package unnamed

import com.google.gson.annotations.SerializedName

// The response and request models name Gson's @SerializedName under these names (package lost).
typealias JsonField = SerializedName
typealias JsonName = SerializedName
typealias JsonFieldName = SerializedName
typealias JsonKey = SerializedName
