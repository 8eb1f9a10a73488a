/*
 * Declares one source of a package name for callers to query.
 */
package unnamed;

public interface PackageNameProvider {

    String resolvePackageName();
}
