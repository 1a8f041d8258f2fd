package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Wrapped Listener.
 *
 * @param <T> type of wrapped listener.
 */
public class ListenerWrapper<T> implements MapProvider<T> {
    private T wrapped;

    /**
     * Creates a wrapper which keeps the original listener as wrapped
     *
     * @param listener - custom listener
     */
    public ListenerWrapper(T listener) {
        wrapped = listener;
    }

    /**
     * get wrapped (original) listener
     *
     * @return Listener
     */
    @Override
    public final T getDelegate() {
        return wrapped;
    }
}
