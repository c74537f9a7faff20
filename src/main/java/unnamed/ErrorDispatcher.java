package unnamed;

import org.reactivestreams.Subscriber;

/**
 * Hands an error to the subscriber it belongs to.
 */
public final class ErrorDispatcher {

    public static void report(Subscriber<?> subscriber, Throwable e) {
        subscriber.onError(e);
    }
}
