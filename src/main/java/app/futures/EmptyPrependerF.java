/*
 * Reports completion of a future that carries no value by putting null at the front of the given
 * results list, or passes a wrapped error on failure.
 */
package app.futures;

import channel.AsyncUtil;

import java.util.ArrayList;

class EmptyPrependerF implements Futures.VoidFutureCallback {
     final AsyncUtil.ResultCallback callback;
     final ArrayList results;

    EmptyPrependerF(final ArrayList arrayList, final AsyncUtil.ResultCallback resultCallback) {
        this.results = arrayList;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess() {
        // The list still grows by one: [a] becomes [null, a].
        this.results.add(0, null);
        this.callback.onResult(this.results);
    }

    @Override
    public void onFailure(final Throwable t) {
        final ArrayList wrapped = Futures.wrapError(t);
        this.callback.onResult(wrapped);
    }
}
