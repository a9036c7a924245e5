/*
 * Produces a version string for VersionInfo. The component factory takes the container's set of
 * LibraryVersion entries plus the global registry. The injected set is formatted once at
 * construction and cached. On each getVersionString call, any libraries in the registry are
 * formatted afresh and appended after the cached text.
 */
package library.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class VersionInfoComponent implements VersionInfo {
    private final String versionString;
    private final LibraryVersionRegistry libraries;

    VersionInfoComponent(Set versions, LibraryVersionRegistry registry) {
        this.versionString = formatLibraries(versions);
        this.libraries = registry;
    }

    public static Component component() {
        // Declares a dependency on the whole set of LibraryVersion contributions, so every intoSet
        // component becomes part of the cached string.
        return Component.builder(VersionInfo.class).add(Dependency.setOf(LibraryVersion.class)).factory(VersionInfoComponent::create).build();
    }

    private static VersionInfo create(ComponentContainer container) {
        return new VersionInfoComponent(container.setOf(LibraryVersion.class), LibraryVersionRegistry.getInstance());
    }

    /**
     * Joins entries as name/version separated by single spaces, in the set's own iteration order;
     * {a/1, b/2} becomes "a/1 b/2" and an empty set gives "".
     */
    private static String formatLibraries(Set libraries) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion library = (LibraryVersion) iterator.next();
            sb.append(library.getLibraryName());
            sb.append('/');
            sb.append(library.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public String getVersionString() {
        // getLibraries is read twice, once for the emptiness test and once for formatting. When
        // the injected set was empty but the registry is not, the result starts with a space.
        if (this.libraries.getLibraries().isEmpty()) {
            return this.versionString;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionString);
        sb.append(' ');
        sb.append(formatLibraries(this.libraries.getLibraries()));
        return sb.toString();
    }
}
