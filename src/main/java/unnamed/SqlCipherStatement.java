/*
 * Wraps a SQLCipher SQLiteStatement so the writer interface runs it: updateDelete returns the
 * affected row count and insert returns the new row id.
 */
package unnamed;

import net.sqlcipher.database.SQLiteStatement;

public final class SqlCipherStatement extends SqlCipherProgram implements SqliteStatementWriter {

    public final SQLiteStatement statement;

    public SqlCipherStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int updateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long insert() {
        return this.statement.executeInsert();
    }
}
