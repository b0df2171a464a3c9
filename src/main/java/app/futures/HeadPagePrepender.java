/*
 * Puts a delivered Page at the front of the list given at construction and passes that list to the
 * callback, or passes a wrapped error on failure.
 */
package app.futures;

import channel.AsyncUtil;

import java.util.ArrayList;

class HeadPagePrepender implements Futures.FutureCallback {
     final AsyncUtil.ResultCallback callback;
     final ArrayList results;

    HeadPagePrepender(final ArrayList arrayList, final AsyncUtil.ResultCallback resultCallback) {
        this.results = arrayList;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(final Object o) {
        this.prepend((Futures.Page) o);
    }

    @Override
    public void onFailure(final Throwable t) {
       // On failure the results list is left as it was.
       final ArrayList wrapped = Futures.wrapError(t);
        this.callback.onResult(wrapped);
    }

    public void prepend(final Futures.Page page) {
        // Index 0 shifts entries right: [a, b] becomes [page, a, b].
        this.results.add(0, page);
       this.callback.onResult(this.results);
    }
}
