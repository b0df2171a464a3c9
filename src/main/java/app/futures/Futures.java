package app.futures;

import java.util.ArrayList;

/**
 * The callback types the adapters implement, the result types they carry, and the error wrapper they share.
 */
class Futures {

    interface FutureCallback {
        void onSuccess(Object o);

        void onFailure(Throwable t);
    }

    interface VoidFutureCallback {
        void onSuccess();

        void onFailure(Throwable t);
    }

    static class Page {
    }

    static class Record {
    }

    static class Batch {
    }

    static class Chunk {
    }

    /**
     * Hands a failure on in a new list whose one element is t, so a receiver tells it from a result;
     * the caller's results list is never touched.
     */
    static ArrayList wrapError(final Throwable t) {
        final ArrayList wrapped = new ArrayList();
        wrapped.add(t);
        return wrapped;
    }
}
