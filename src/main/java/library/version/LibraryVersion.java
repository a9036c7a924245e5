/*
 * Pairs a library name with a version string; create builds the concrete value, which rejects null
 * for either.
 */
package library.version;

abstract class LibraryVersion {
    static LibraryVersion create(String str, String str2) {
        return new LibraryVersionValue(str, str2);
    }

    public abstract String getLibraryName();

    public abstract String getVersion();
}
