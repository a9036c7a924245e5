package library.version;

import Hg.c_2;
import Hg.d_2;
import Hg.q_2;

import android.content.Context;

public abstract class LibraryVersionComponents {

    public interface VersionSupplier {
        String getVersion(Object context);
    }

    /**
     * For a version known up front; null arguments throw at once, before the component is built.
     */
    public static c_2 createComponent(String str, String str2) {
        LibraryVersion create = LibraryVersion.create(str, str2);
        Class<LibraryVersion> cls = LibraryVersion.class;
        return c_2.l(create, cls);
    }

    /**
     * The version is read from the Context only when the container runs the factory, so a null
     * result throws NullPointerException then, not here.
     */
    public static c_2 createContextComponent(String str, VersionSupplier versionSupplier) {
        return c_2.m(LibraryVersion.class).b(q_2.l(Context.class)).f(container -> LibraryVersionComponents.createVersion(str, versionSupplier, container)).d();
    }

    private static LibraryVersion createVersion(String str, VersionSupplier versionSupplier, d_2 container) {
        return LibraryVersion.create(str, versionSupplier.getVersion(container.a(Context.class)));
    }
}
