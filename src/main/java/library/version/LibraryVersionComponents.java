/*
 * Builds Firebase components that add LibraryVersion entries to a shared set. One form fixes both
 * name and version when the component is made. The other declares a required Context dependency
 * and asks a VersionSupplier for the version only when the container builds the entry.
 */
package library.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

public abstract class LibraryVersionComponents {

    public interface VersionSupplier {
        String getVersion(Object context);
    }

    /**
     * Name and version are fixed now, so a null argument fails here rather than at container build
     * time.
     */
    public static Component createComponent(String str, String str2) {
        LibraryVersion create = LibraryVersion.create(str, str2);
        Class<LibraryVersion> cls = LibraryVersion.class;
        return Component.intoSet(create, cls);
    }

    public static Component createContextComponent(String str, VersionSupplier versionSupplier) {
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> LibraryVersionComponents.createVersion(str, versionSupplier, container)).build();
    }

    private static LibraryVersion createVersion(String str, VersionSupplier versionSupplier, ComponentContainer container) {
        // The supplier receives the container's Context as an Object; a null version it returns
        // makes LibraryVersionValue throw NullPointerException.
        return LibraryVersion.create(str, versionSupplier.getVersion(container.get(Context.class)));
    }
}
