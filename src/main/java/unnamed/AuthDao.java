package unnamed;

/**
 * Access to the boolean_flags table (one flag per ehr, group, element and element sub type).
 */
public interface AuthDao extends VaccinationsApi {
}
