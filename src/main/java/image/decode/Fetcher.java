package image.decode;

import coil.ImageLoader;
import coil.request.Options;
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
        Fetcher create(Object fileSystem, Options options, ImageLoader imageLoader);
    }

}
