/*
 * Describes the JSON shape of a survey response: a data object holding sections, each holding
 * questions, each with single- or multi-select option lists and a condition tree. Almost every
 * field is nullable and starts at null, so a missing key leaves null; only the option ids and
 * ordinals are non-null Ints that default to 0.
 */
package unnamed

import ru.syrivel.lk.data.survey.typeadapters.SurveyGroupConditionsTypeAdapter
import ru.syrivel.lk.domain.survey.model.SurveyQuestionTypeModel

class SurveyResponse2 : ApiResponse2() {

    @JsonName("data")
    val data: SurveyData? = null

    class SurveyData {
        @JsonName("title")
        var title: String? = null
        @JsonName("id")
        var id: Long? = null
        @JsonName("description")
        var description: String? = null
        @JsonName("active")
        var active: Boolean? = null
        @JsonName("sections")
        var sections: List<SurveySection>? = null
    }

    /**
     * Fields here are val with null initializers, so Kotlin code cannot reassign them after
     * construction, unlike the var fields of the other classes.
     */
    class SurveySection {
        @JsonName("id")
        val id: Long? = null
        @JsonName("title")
        val title: String? = null
        @JsonName("ordinal")
        val ordinal: Int? = null
        @JsonName("active")
        val active: Boolean? = null
        @JsonName("fixed")
        val fixed: Boolean? = null
        @JsonName("questions")
        val questions: List<SurveyQuestion>? = null
    }

    class SurveyQuestion {
        @JsonName("id")
        var id: Long? = null
        @JsonName("ordinal")
        var ordinal: Int? = null
        @JsonName("title")
        var title: String? = null
        @JsonName("hint")
        var hint: String? = null
        @JsonName("text")
        var text: String? = null
        @JsonName("answerType")
        var answerType: SurveyQuestionTypeModel? = null
        @JsonName("answerRequired")
        var answerRequired: Boolean? = null
        @JsonName("active")
        var active: Boolean? = null

        /**
         * Parsed by SurveyGroupConditionsTypeAdapter instead of the default field mapping, giving
         * the root group node of the condition tree.
         */
        @JsonTypeAdapter(SurveyGroupConditionsTypeAdapter::class)
        @JsonName("conditions")
        var conditions: TreeNode.GroupNode? = null

        @JsonName("singleselectSet")
        var singleselectSet: List<SingleSelectOption>? = null

        @JsonName("multiselectSet")
        var multiselectSet: List<MultiSelectOption>? = null

        class SingleSelectOption {
            @JsonName("id")
            var id = 0
            @JsonName("ordinal")
            var ordinal = 0
            @JsonName("value")
            var value: String? = null
        }

        /**
         * Same fields as SingleSelectOption but a separate type, so the two lists cannot be mixed.
         */
        class MultiSelectOption {
            @JsonName("id")
            var id = 0
            @JsonName("ordinal")
            var ordinal = 0
            @JsonName("value")
            var value: String? = null
        }
    }
}
