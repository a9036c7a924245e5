package image.decode;

import kotlin.coroutines.Continuation;

public interface Fetcher {

    /**
     * Suspending call; takes the caller's continuation.
     */
    Object fetch(Continuation continuation);

    /**
     * Factory interface for creating Fetcher instances
     */
    interface Factory {

        /**
         * Create a Fetcher instance for the given parameters
         */
        Fetcher create(be.m_2 fileSystem, he.j_2 options, Xd.e_2 imageLoader);
    }

}
