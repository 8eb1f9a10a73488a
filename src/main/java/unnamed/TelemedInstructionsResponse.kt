package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionContentType

/**
 * Every field is nullable because any key may be absent from the JSON. The private setters leave
 * filling them to the JSON binding.
 */
class TelemedInstructionsResponse : ApiResponse2() {
    @SerializedName("data")
    var data: List<InstructionSection>? = null
        private set

    class InstructionSection {
        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("points")
        var points: List<InstructionPoint>? = null
            private set
    }

    class InstructionPoint {
        @SerializedName("blocks")
        var blocks: List<InstructionBlock>? = null
            private set
    }

    class InstructionBlock {
        @SerializedName("type")
        var type: TelemedInstructionContentType? = null
            private set

        @SerializedName("content")
        var content: String? = null
            private set

        @SerializedName("link")
        var link: String? = null
            private set
    }
}
