/*
 * Migration step built with bounds 3 and 4 that adds the boolean_flags table, which holds one
 * integer value per ehr_id, group_id, element_id and element_sub_type combination, plus an index
 * on each of those four columns.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BooleanFlagsMigration extends BoundedHandler {

  public BooleanFlagsMigration() {
    super(3, 4);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase writer) {
    // IF NOT EXISTS on the table and each index lets this step run on a database that already has
    // them without failing.
    writer.execSQL("CREATE TABLE IF NOT EXISTS `boolean_flags` "
        + "(`ehr_id` INTEGER NOT NULL, `group_id` TEXT NOT NULL, `element_id` TEXT NOT NULL, "
        + "`element_sub_type` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY" +
        "(`ehr_id`, `group_id`, `element_id`, `element_sub_type`))");
    writer.execSQL(
        "CREATE INDEX IF NOT EXISTS `index_boolean_flags_ehr_id` ON `boolean_flags` " +
            "(`ehr_id`)");
    writer.execSQL(
        "CREATE INDEX IF NOT EXISTS `index_boolean_flags_group_id` ON `boolean_flags` " +
            "(`group_id`)");
    writer.execSQL(
        "CREATE INDEX IF NOT EXISTS `index_boolean_flags_element_id` ON `boolean_flags` " +
            "(`element_id`)");
    writer.execSQL(
        "CREATE INDEX IF NOT EXISTS `index_boolean_flags_element_sub_type` ON `boolean_flags` " +
            "(`element_sub_type`)");
  }

}
