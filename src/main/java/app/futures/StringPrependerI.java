/*
 * Puts a delivered String at the front of the given results list and passes that same list to the
 * callback, or passes a wrapped error instead.
 */
package app.futures;

import channel.AsyncUtil;

import java.util.ArrayList;

class StringPrependerI implements Futures.FutureCallback {
     final AsyncUtil.ResultCallback callback;
     final ArrayList results;

    StringPrependerI(final ArrayList arrayList, final AsyncUtil.ResultCallback resultCallback) {
        this.results = arrayList;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(final Object o) {
        // A value that is not a String makes this cast throw ClassCastException.
        this.prepend((String) o);
    }

    @Override
    public void onFailure(final Throwable t) {
        final ArrayList wrapped = Futures.wrapError(t);
        this.callback.onResult(wrapped);
    }

    public void prepend(final String s) {
        // Existing entries each move up one index.
        this.results.add(0, s);
        this.callback.onResult(this.results);
    }
}
