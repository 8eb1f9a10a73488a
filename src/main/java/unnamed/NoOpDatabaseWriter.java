/*
 * Declares no members of its own and adds nothing to DatabaseWriter.
 */
package unnamed;

public final class NoOpDatabaseWriter implements DatabaseWriter {
}
