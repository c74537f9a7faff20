/*
 * Forwards a subscriber and its error unchanged to ErrorDispatcher.report, adding nothing.
 */
package unnamed;

import org.reactivestreams.Subscriber;

/**
 * Provides access to {@link ErrorDispatcher#report}
 */
public final class ErrorHandler {

    public static final void report(Subscriber<?> subscriber, Throwable e) {
        ErrorDispatcher.report(subscriber, e);
    }

}
