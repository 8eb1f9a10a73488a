/*
 * Value type for a user identifier; it equals any UserInfo whose identifier() matches and prints
 * as User{identifier=...}.
 */
package unnamed;

public final class UserId extends ReportModel.Section.UserInfo {
    public final String identifier;

    public UserId(String identifier) {
        this.identifier = identifier;
    }

    public final String toString() {
        return ToStringHelper.buildString(new StringBuilder("User{identifier="), this.identifier, "}");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportModel.Section.UserInfo) {
            ReportModel.Section.UserInfo other = (ReportModel.Section.UserInfo) obj;
            // The identifier must be non-null, because equals and hashCode call methods on it.
            return this.identifier.equals(other.identifier());
        }
        return false;
    }

    public final int hashCode() {
        // The result is the string hash XORed with 1000003; for example, an identifier whose hash
        // is 0 gives 1000003.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String identifier() {
        return this.identifier;
    }
}
