package unnamed;

/**
 * A target whose flag is set and which then refreshes itself (EhrIdValidPredicate.checkSetFlagAndRefresh).
 */
public interface FlagTarget {

    void setFlag(boolean flag);

    void refresh();
}
