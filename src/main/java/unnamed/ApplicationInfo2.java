/*
 * Immutable Application value that holds identifier, version and optional build and platform
 * details, and serves them through the Application getters. The constructor always sets
 * organization to null, so getOrganization returns null for every instance. equals and hashCode
 * compare the seven fields; equals reads the other object only through its getters, so any
 * Application implementation with matching values is equal to it. toString lists all fields in
 * declaration order of the constructor arguments, with the last value and closing brace appended
 * by ToStringHelper.
 */
package unnamed;

public final class ApplicationInfo2 extends CrashReport.Session.Application {
    /**
     * Nullable; null counts as 0 in hashCode and matches only a null getter value in equals.
     */
    public final String developmentPlatform;
    public final String developmentPlatformVersion;
    public final String displayVersion;
    /**
     * Must be non-null, as must version: hashCode and equals call methods on both without a null
     * check.
     */
    public final String identifier;
    public final String installationUuid;
    public final CrashReport.Session.Application.Organization organization;
    public final String version;

    public ApplicationInfo2(String identifier, String version, String displayVersion, String installationUuid,
            String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        // No constructor argument sets this, so it stays null for every instance.
        this.organization = null;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }

    @Override
    public final String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }

    @Override
    public final String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getInstallationUuid() {
        return this.installationUuid;
    }

    @Override
    public final CrashReport.Session.Application.Organization getOrganization() {
        return this.organization;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        // Each step xors the next field's hash into the running value and multiplies by 1000003,
        // so swapping two fields' values changes the result; null fields contribute 0.
        int hashCode = ((this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode()) * 1000003;
        hashCode = (hashCode ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.organization == null ? 0 : this.organization.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode())) * 1000003;
        hashCode = (hashCode ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode())) * 1000003;
        return hashCode ^ (this.developmentPlatformVersion == null ? 0 : this.developmentPlatformVersion.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", organization=");
        sb.append(this.organization);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        return ToStringHelper.appendLast(sb, this.developmentPlatformVersion, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Tests against the Application type rather than this class, so values held by another
        // implementation of the same getters can compare equal.
        if (obj instanceof CrashReport.Session.Application) {
            CrashReport.Session.Application application = (CrashReport.Session.Application) obj;
            if (this.identifier.equals(application.getIdentifier()) && this.version.equals(application.getVersion())) {
                // Each nullable field matches when both sides are null or both are equal; the
                // first mismatch returns false.
                if (this.displayVersion == null ? application.getDisplayVersion() != null
                        : !this.displayVersion.equals(application.getDisplayVersion())) {
                    return false;
                }
                if (this.organization == null ? application.getOrganization() != null
                        : !this.organization.equals(application.getOrganization())) {
                    return false;
                }
                if (this.installationUuid == null ? application.getInstallationUuid() != null
                        : !this.installationUuid.equals(application.getInstallationUuid())) {
                    return false;
                }
                if (this.developmentPlatform == null ? application.getDevelopmentPlatform() != null
                        : !this.developmentPlatform.equals(application.getDevelopmentPlatform())) {
                    return false;
                }
                return this.developmentPlatformVersion == null ? application.getDevelopmentPlatformVersion() == null
                        : this.developmentPlatformVersion.equals(application.getDevelopmentPlatformVersion());
            }
            return false;
        }
        return false;
    }
}
