/*
 * Turns a PageContent response into a MedicalInfoSection. Null title and subtitle become empty
 * strings, properties go through itemMapper and become PropertyItems, each block becomes a
 * ResultItem chosen by its type string, and viewType picks a MedicalInfoViewId. Blocks that map to
 * null are dropped, so the section holds only the rows that could be built. The optional trigger
 * values are read only for REFERRAL_INFO blocks.
 */
package unnamed

import ru.syrivel.lk.domain.common.MedicalInfoViewId
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.AppointmentHelpers.Companion.orFalse

class MedicalInfoViewMapper(
    val itemMapper: MedicalInfoMapper3,
    val triggerMapper: TriggerValuesKt
) {

    fun map(
        viewResponseBody: PageContent,
        triggerValues: List<ReviewTriggerPayload>?
    ): MedicalInfoSection {
        val title = viewResponseBody.title.orEmpty()
        val subtitle = viewResponseBody.subtitle.orEmpty()
        // itemMapper may return null to skip a property; each kept pair becomes a PropertyItem
        // from its first and second values.
        val properties = viewResponseBody.properties.orEmpty()
            .mapNotNull(itemMapper::map).map { PropertyItem(it.first, it.second) }
        val results = viewResponseBody.results.orEmpty()
            .mapNotNull { toResultItem(it, triggerValues) }
        val viewType = viewResponseBody.viewType
        // A null or blank viewType gives NONE; any other value goes to valueOf, which needs the
        // exact constant name and throws IllegalArgumentException otherwise.
        val viewId =
            if (viewType.isNotNullOrBlank()) MedicalInfoViewId.valueOf(viewType!!) else MedicalInfoViewId.NONE
        return MedicalInfoSection(
            title = title,
            subtitle = subtitle,
            results = results,
            properties = properties,
            viewType = viewId
        )
    }

    // Returns null for unknown block types and for blocks missing required content.
    private fun toResultItem(
        block: PageContent.Block,
        triggerValues: List<ReviewTriggerPayload>?
    ): ResultItem? {
        return when (block.type) {
            "HEADER" -> ResultItem.HeaderBlock(
                text = block.text.orEmpty()
            )

            "TEXT" -> {
                val text = block.text
                val contactInfo = block.info?.let {
                    ContactInfo(it.description, it.link, it.pictureUrl)
                }
                // joinToString uses its default comma-and-space separator, e.g. ["a", "b"] becomes
                // "a, b"; null copiedValues stay null.
                val copiedValues = block.copiedValues?.joinToString()
                // A TEXT block with null or empty text is dropped even when its title, notice or
                // contact info is set.
                if (text.isNullOrEmpty()) {
                    null
                } else {
                    ResultItem.LinkRow(
                        title = block.title.orEmpty(),
                        text = text,
                        isTracked = (block.category == "MEDICINE").orFalse(),
                        notice = block.notice.orEmpty(),
                        contactInfo = contactInfo,
                        copiedValues = copiedValues
                    )
                }
            }

            "TABLE" -> block.rows?.map {
                // mark == true treats a null mark as false, so only rows explicitly marked true
                // are pin-enabled.
                PinCodeState2(
                    isPinEnabled = it.mark == true,
                    pinCodes = it.row.orEmpty()
                )
            }?.takeIf {
                // A missing or empty rows list yields null here, so a table with no rows is
                // dropped.
                it.any()
            }?.let {
                ResultItem.FilterableRow(
                    header = block.headers.orEmpty(),
                    rows = it,
                    title = block.title.orEmpty()
                )
            }

            "REFERRAL_INFO" -> {
                val referralInfo = block.referralInfo
                val preparation = referralInfo?.preparation
                val processInfo = referralInfo?.processInfo
                val purpose = referralInfo?.purpose
                // The trigger is looked up only when triggerValues is non-null, and it stays null
                // if the mapper returns null.
                val triggerValue = triggerValues?.let { triggerMapper.getTriggerValue(it) }
                val trigger = triggerValue?.let { SurveyTrigger(it) }?.value

                // All three referral texts must be non-empty or the block is dropped; a null
                // trigger is still allowed.
                if (
                    !preparation.isNullOrEmpty() &&
                    !processInfo.isNullOrEmpty() &&
                    !purpose.isNullOrEmpty()
                ) {
                    ResultItem.ReferralBlock(
                        preparation = preparation,
                        processInfo = processInfo,
                        purpose = purpose,
                        triggerValue = trigger
                    )
                } else null
            }

            else -> null
        }
    }
}
