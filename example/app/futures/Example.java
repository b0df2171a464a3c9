package app.futures;

import channel.AsyncUtil;

import java.util.ArrayList;

/**
 * Hands a Page to one adapter, completes a no-value adapter and fails a third, printing each list handed on.
 */
public class Example {

    public static void main(final String[] args) {
        final ArrayList results = new ArrayList();
        results.add("a");
        results.add("b");
        final AsyncUtil.ResultCallback print = new AsyncUtil.ResultCallback() {
            @Override
            public void onResult(final Object result) {
                System.out.println(result);
            }
        };
        new PagePrependerA(results, print).onSuccess(new Futures.Page());
        new EmptyPrependerE(results, print).onSuccess();
        new RecordPrependerA(results, print).onFailure(new IllegalStateException("lookup failed"));
    }
}
