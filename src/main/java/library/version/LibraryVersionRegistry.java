/*
 * Process-wide singleton holding a set of library versions, created lazily and handed out to
 * readers as a read-only view.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    private static volatile LibraryVersionRegistry instance;
    private final Set libraries = new HashSet();

    LibraryVersionRegistry() {
    }

    public static LibraryVersionRegistry getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built instance, and the second read inside the lock stops two threads both
        // creating one.
        LibraryVersionRegistry instance2 = instance;
        if (instance2 == null) {
            synchronized (LibraryVersionRegistry.class) {
                instance2 = instance;
                if (instance2 == null) {
                    instance2 = new LibraryVersionRegistry();
                    instance = instance2;
                }
            }
        }
        return instance2;
    }

    /**
     * The lock guards only the wrapping; the returned set is a live read-only view, so later
     * changes to the set show through it.
     */
    Set getLibraries() {
        Set unmodifiableSet;
        synchronized (this.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(this.libraries);
        }
        return unmodifiableSet;
    }
}
