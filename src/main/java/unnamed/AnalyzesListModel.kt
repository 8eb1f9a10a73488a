package unnamed

/**
 * A page of the lab results list as the response mappers deliver it; FormatHelper and
 * MediaFileUtils unwrap it from the mapper's Optional.
 */
class AnalyzesListModel
