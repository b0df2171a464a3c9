/*
 * Puts a delivered List at the front of the given results list and passes that list to the
 * callback, or passes a wrapped error on failure.
 */
package app.futures;

import channel.AsyncUtil;

import java.util.ArrayList;
import java.util.List;

class ListPrepender implements Futures.FutureCallback {
     final AsyncUtil.ResultCallback callback;
     final ArrayList results;

    ListPrepender(final ArrayList arrayList, final AsyncUtil.ResultCallback resultCallback) {
        this.results = arrayList;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(final Object o) {
        this.prepend((List) o);
    }

    @Override
    public void onFailure(final Throwable t) {
        // On failure the results list is left as it was.
        final ArrayList wrapped = Futures.wrapError(t);
        this.callback.onResult(wrapped);
    }

    public void prepend(final List list) {
        // The list goes in as one element, not spread, so [a] becomes [[x, y], a].
        this.results.add(0, list);
        this.callback.onResult(this.results);
    }
}
