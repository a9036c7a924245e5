/*
 * Concrete LibraryVersion holding a non-null library name and version. Equality and hashing are by
 * these two strings only.
 */
package library.version;

final class LibraryVersionValue extends LibraryVersion {
    private final String libraryName;
    private final String version;

    LibraryVersionValue(String str, String str2) {
        // Both arguments are checked in order, so when both are null the message names
        // libraryName.
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = str;
        if (str2 != null) {
            this.version = str2;
            return;
        }
        throw new NullPointerException("Null version");
    }

    public String getLibraryName() {
        return this.libraryName;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LibraryVersion, not just this class, comparing through the getters so other
        // implementations with the same name and version count as equal.
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion());
        }
        return false;
    }

    public int hashCode() {
        // Mixes the name hash with the 1000003 multiplier and then XORs in the version hash, so
        // equal name and version always give equal hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
