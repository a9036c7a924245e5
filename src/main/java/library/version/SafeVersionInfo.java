package library.version;

public abstract class SafeVersionInfo {
    /**
     * Returns null when Xi.e_2 cannot be loaded at runtime, instead of propagating
     * NoClassDefFoundError.
     */
    public static String getVersionInfo() {
        try {
            return Xi.e_2.g.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
