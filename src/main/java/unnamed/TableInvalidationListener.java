/*
 * Callback taking six strings when tables are reported invalidated.
 */
package unnamed;

public interface TableInvalidationListener {
    void onTablesInvalidated(String str, String str2, String str3, String str4, String str5, String str6);
}
