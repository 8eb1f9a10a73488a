/*
 * Models a response made of titled sections, where each section holds points built from typed
 * content blocks with an optional link. Every field is nullable, is filled from the JSON name in
 * its @JsonField, and can be set only inside its own class.
 */
package unnamed

import ru.syrivel.lk.domain.common.config.model.TelemedInstructionContentType

class TelemedInstructionsResponse : ApiResponse2() {
    @JsonField("data")
    var data: List<InstructionSection>? = null
        private set

    class InstructionSection {
        @JsonField("title")
        var title: String? = null
            private set

        @JsonField("points")
        var points: List<InstructionPoint>? = null
            private set
    }

    class InstructionPoint {
        @JsonField("blocks")
        var blocks: List<InstructionBlock>? = null
            private set
    }

    class InstructionBlock {
        @JsonField("type")
        var type: TelemedInstructionContentType? = null
            private set

        @JsonField("content")
        var content: String? = null
            private set

        @JsonField("link")
        var link: String? = null
            private set
    }
}
