/*
 * Checks, by reflection, that each listed adapter class puts its success value at the head of the
 * caller's list and hands that same list to the callback, that no-value adapters put null there,
 * and that a failure hands on a new one-element list holding the throwable while the caller's list
 * stays ["a", "b"]. Every adapter is built through adapter(), so it needs a constructor taking
 * (ArrayList, ResultCallback). What the callback receives lands in the shared received list,
 * cleared before each adapter. The kind arrays decide which value valueFor supplies and which
 * callback interface an adapter is cast to.
 */
package app.futures;

import channel.AsyncUtil;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class PrependerTest {

    /**
     * PAGE, RECORD and STRING group the value adapters by the result type they are fed; NO_VALUE
     * holds the adapters driven through VoidFutureCallback.
     */
    static final Class[] PAGE = {PagePrependerA.class, PagePrependerB.class, PagePrependerC.class,
        PagePrependerD.class, PagePrependerH.class, PagePrependerI.class, PagePrependerJ.class,
        PagePrependerK.class, PagePrependerN.class, PagePrependerT.class, PagePrependerU.class,
        PagePrependerV.class, HeadPagePrepender.class};
    static final Class[] RECORD = {RecordPrependerA.class, RecordPrependerB.class, RecordPrependerC.class,
        RecordPrependerD.class, RecordPrependerL.class};
    static final Class[] STRING = {StringPrependerI.class, StringPrependerK.class, StringPrependerL.class,
        StringPrependerM.class, StringPrependerO.class};
    static final Class[] NO_VALUE = {EmptyPrependerE.class, EmptyPrependerF.class, EmptyPrependerM.class,
        NullPrependerE.class, NullPrependerG.class, NullPrependerH.class, NullPrependerJ.class,
        NullPrependerN.class, NullPrependerP.class, NullPrependerQ.class, NullPrependerS.class};

    /**
     * Shared by every adapter a loop builds, which is why each loop iteration clears it first.
     */
    final ArrayList received = new ArrayList();
    final AsyncUtil.ResultCallback callback = new AsyncUtil.ResultCallback() {
        @Override
        public void onResult(final Object result) {
            PrependerTest.this.received.add(result);
        }
    };

    /**
     * Wrapped in a new ArrayList because Arrays.asList alone is fixed-size and prepending to it
     * would throw; the tests also call it again as the expected untouched contents.
     */
    static ArrayList callersList() {
        return new ArrayList(Arrays.asList("a", "b"));
    }

    /**
     * getDeclaredConstructor also finds non-public constructors; a class without exactly this
     * signature throws NoSuchMethodException and fails the test.
     */
    Object adapter(final Class type, final ArrayList results) throws Exception {
        return type.getDeclaredConstructor(ArrayList.class, AsyncUtil.ResultCallback.class)
                .newInstance(results, this.callback);
    }

    /**
     * Concatenates the groups in order, keeping any duplicates.
     */
    static Class[] join(final Class[]... kinds) {
        final ArrayList all = new ArrayList();
        for (final Class[] kind : kinds) {
            all.addAll(Arrays.asList(kind));
        }
        return (Class[]) all.toArray(new Class[0]);
    }

    static Class[] valueKinds() {
        return join(PAGE, RECORD, STRING, new Class[] {ListPrepender.class, BatchPrepender.class, ChunkPrepender.class});
    }

    Object valueFor(final Class type) {
        if (Arrays.asList(PAGE).contains(type)) {
            return new Futures.Page();
        }
        if (Arrays.asList(RECORD).contains(type)) {
            return new Futures.Record();
        }
        if (Arrays.asList(STRING).contains(type)) {
            return "s";
        }
        if (type == BatchPrepender.class) {
            return new Futures.Batch();
        }
        if (type == ChunkPrepender.class) {
            return new Futures.Chunk();
        }
        // Only ListPrepender reaches here, and it gets a two-element list so the test can tell
        // whether it is prepended as one element.
        return new ArrayList(Arrays.asList("x", "y"));
    }

    @Test
    public void valueGoesToTheHeadOfTheCallersOwnList() throws Exception {
        for (final Class type : valueKinds()) {
            this.received.clear();
            final ArrayList results = callersList();
            final Object value = this.valueFor(type);
            ((Futures.FutureCallback) this.adapter(type, results)).onSuccess(value);
            assertEquals(type.getName(), 1, this.received.size());
            // The callback must get the caller's own list object, not a copy.
            assertSame(type.getName(), results, this.received.get(0));
            // A List result stays one element: [list, a, b], not [x, y, a, b].
            assertEquals(type.getName(), Arrays.asList(value, "a", "b"), results);
            assertSame(type.getName(), value, results.get(0));
        }
    }

    @Test
    public void noValueKindsPutNullAtTheHead() throws Exception {
        for (final Class type : NO_VALUE) {
            this.received.clear();
            final ArrayList results = callersList();
            ((Futures.VoidFutureCallback) this.adapter(type, results)).onSuccess();
            assertEquals(type.getName(), 1, this.received.size());
            assertSame(type.getName(), results, this.received.get(0));
            assertEquals(type.getName(), Arrays.asList(null, "a", "b"), results);
        }
    }

    @Test
    public void failureHandsOnTheErrorAndLeavesTheCallersListAlone() throws Exception {
        final Class[] all = join(valueKinds(), NO_VALUE);
        // 13 page, 5 record, 5 string, 3 other value kinds and 11 no-value kinds make 37, so
        // dropping a class from any group fails here.
        assertEquals(37, all.length);
        for (final Class type : all) {
            this.received.clear();
            final ArrayList results = callersList();
            final Object adapter = this.adapter(type, results);
            final Throwable t = new IllegalStateException("failed");
            // No-value adapters expose onSuccess() without an argument, so the interface is picked
            // per instance.
            if (adapter instanceof Futures.FutureCallback) {
                ((Futures.FutureCallback) adapter).onFailure(t);
            } else {
                ((Futures.VoidFutureCallback) adapter).onFailure(t);
            }
            assertEquals(type.getName(), 1, this.received.size());
            final ArrayList handedOn = (ArrayList) this.received.get(0);
            assertNotSame(type.getName(), results, handedOn);
            assertEquals(type.getName(), Arrays.asList(t), handedOn);
            assertSame(type.getName(), t, handedOn.get(0));
            // The caller's list must be unchanged, not merely absent from what was handed on.
            assertEquals(type.getName(), callersList(), results);
        }
    }

    @Test
    public void resultCastRules() throws Exception {
        for (final Class type : valueKinds()) {
            this.received.clear();
            final ArrayList results = callersList();
            try {
                ((Futures.FutureCallback) this.adapter(type, results)).onSuccess(Integer.valueOf(7));
                fail(type.getName() + " took a result of the wrong type");
            } catch (final ClassCastException expected) {
                assertEquals(type.getName(), callersList(), results);
                assertTrue(type.getName(), this.received.isEmpty());
            }
        }
        // Casting null to String succeeds, so string adapters accept null and prepend it, giving
        // [null, "a", "b"].
        for (final Class type : STRING) {
            final ArrayList results = callersList();
            ((Futures.FutureCallback) this.adapter(type, results)).onSuccess(null);
            assertEquals(type.getName(), 3, results.size());
            assertNull(type.getName(), results.get(0));
        }
    }
}
