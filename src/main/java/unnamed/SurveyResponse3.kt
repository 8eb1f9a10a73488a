/*
 * Describes the JSON shape of a survey response for Gson: a survey with sections, each holding
 * questions with answer options and current answer values. Each field maps to the key in its
 * SerializedName and starts as null, so a key missing from the JSON stays null. Option ordinals
 * and ids are the exception and start at 0. Question conditions are read by
 * SurveyGroupConditionsTypeAdapter into a group node instead of by Gson's default reflection.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.data.survey.typeadapters.SurveyGroupConditionsTypeAdapter
import ru.syrivel.lk.domain.survey.model.SurveyQuestionTypeModel

class SurveyResponse3 : ApiResponse2() {
    /**
     * Stays null when the response has no data key.
     */
    @SerializedName("data")
    val data: Survey? = null

    class Survey {
        @SerializedName("description")
        val description: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("sections")
        val sections: List<SurveySection>? = null

        @SerializedName("id")
        val id: Long? = null

        @SerializedName("active")
        val active: Boolean? = null
    }

    class SurveySection {
        @SerializedName("id")
        val id: Long? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("ordinal")
        val ordinal: Int? = null

        @SerializedName("active")
        val active: Boolean? = null

        @SerializedName("fixed")
        val fixed: Boolean? = null

        @SerializedName("questions")
        val questions: List<SurveyQuestion>? = null
    }

    /**
     * Keeps value fields for several answer kinds side by side: toggle, single select,
     * multiselect, checkbox, button, int and text, next to answerType.
     */
    class SurveyQuestion {
        @SerializedName("answerRequired")
        val answerRequired: Boolean? = null

        /**
         * The named adapter builds this from the JSON, so its shape is set by that adapter and not
         * by reflection on GroupNode.
         */
        @SerializedName("conditions")
        @JsonAdapter(SurveyGroupConditionsTypeAdapter::class)
        val conditions: TreeNode.GroupNode? = null

        @SerializedName("toggleValue")
        val toggleValue: Boolean? = null

        @SerializedName("answerType")
        val answerType: SurveyQuestionTypeModel? = null

        @SerializedName("ordinal")
        val ordinal: Int? = null

        @SerializedName("singleselectValue")
        val singleselectValue: Int? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("multiselectSet")
        val multiselectSet: List<MultiselectOption>? = null

        @SerializedName("checkboxValue")
        val checkboxValue: Boolean? = null

        @SerializedName("buttonValue")
        val buttonValue: Boolean? = null

        @SerializedName("singleselectSet")
        val singleselectSet: List<SingleselectOption>? = null

        @SerializedName("multiselectValue")
        val multiselectValue: List<Int>? = null

        @SerializedName("text")
        val text: String? = null

        @SerializedName("id")
        val id: Long? = null

        @SerializedName("intValue")
        val intValue: Int? = null

        @SerializedName("textValue")
        val textValue: String? = null

        @SerializedName("hint")
        val hint: String? = null

        @SerializedName("active")
        val active: Boolean? = null

        /**
         * Unlike the question fields, ordinal and id are non-null and default to 0, so a missing
         * key reads the same as an explicit 0.
         */
        class MultiselectOption {
            @SerializedName("ordinal")
            val ordinal: Int = 0

            @SerializedName("value")
            val value: String? = null

            @SerializedName("id")
            val id: Int = 0
        }

        /**
         * Has the same fields and defaults as MultiselectOption, but is used for the single-select
         * list.
         */
        class SingleselectOption {
            @SerializedName("ordinal")
            val ordinal: Int = 0

            @SerializedName("value")
            val value: String? = null

            @SerializedName("id")
            val id: Int = 0
        }
    }
}
