package unnamed

/**
 * Holds three non-null display strings for one survey entry.
 */
class SurveyItem(val title: String, val subTitle: String, val description: String)
