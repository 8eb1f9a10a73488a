/*
 * Implements SqliteStatementWriter and adds no members of its own.
 */
package unnamed;

public final class EmptyImpl implements SqliteStatementWriter {
}
