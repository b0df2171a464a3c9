package channel;

/**
 * Holds the callback through which the adapters hand their results on; the library's caller implements it.
 */
public class AsyncUtil {

    public interface ResultCallback {
        void onResult(Object result);
    }
}
