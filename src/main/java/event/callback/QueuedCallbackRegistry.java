/*
 * Keeps one callback behind a lock, with a pending queue that holds at most 512 items. Setting a
 * new callback swaps it in and drains the queue under the same lock. It then invokes the new
 * callback once per drained item, passing null.
 */
package event.callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;

import kotlin.jvm.functions.Function1;

public final class QueuedCallbackRegistry implements CallbackRegistry {
    private Function1 callback;
    private final Object lock = new Object();
    private final ArrayBlockingQueue pendingQueue = new ArrayBlockingQueue(512);

    @Override
    public void setCallback(Function1 callback) {
        ArrayList arrayList;
        synchronized (this.lock) {
            this.callback = callback;
            arrayList = new ArrayList();
            this.pendingQueue.drainTo(arrayList);
        }
        // The invocations run outside the lock, so a slow callback does not hold up other
        // setCallback calls. A null callback still empties the queue but invokes nothing.
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(iterator.next());
            if (callback != null) {
                callback.invoke(null);
            }
        }
    }
}
