/*
 * Exercises the generated Reader and Writer proxy classes by installing Clojure functions on them
 * and driving them through ordinary java.io calls. Each case builds a proxy, gives it a map from
 * method name to function through init-proxy, and then checks what the functions received. Call
 * instances act as those functions and record their arguments in call order.
 */
package clojure.tools.nrepl.middleware.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.ArraySeq;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.tools.nrepl.middleware.session.proxy$java.io.Reader$ff19274a;
import clojure.tools.nrepl.middleware.session.proxy$java.io.Writer$ff19274a;
import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The proxies as clojure.core/proxy drives them: init-proxy, update-proxy and proxy-mappings. */
public class ProxyTest {
    private static final IFn INIT_PROXY = Clojure.var("clojure.core", "init-proxy");

    private static IPersistentMap fns(Object... keysAndFns) {
        // hash-map is applied to alternating names and functions; the proxies look methods up by
        // these string names.
        return (IPersistentMap) Clojure.var("clojure.core", "hash-map").applyTo(ArraySeq.create(keysAndFns));
    }

    /** Records what each call is given after this (or this alone), char[] as a String; returns nil. */
    private static class Call extends AFn {
        final List<Object> args = new ArrayList<>();

        @Override
        public Object invoke(Object self) {
            // A one-argument call, such as flush or close, records the proxy itself.
            args.add(self);
            return null;
        }

        @Override
        public Object invoke(Object self, Object x) {
            // A char[] becomes a String because arrays compare by identity in List.equals.
            args.add(x instanceof char[] ? new String((char[]) x) : x);
            return null;
        }
    }

    @Test
    public void readerReadsThroughItsFunctions() throws Exception {
        StringReader source = new StringReader("one\ntwo\n");
        Call close = new Call();
        Reader$ff19274a reader = new Reader$ff19274a();
        // Only read and close are mapped; the -1 that StringReader returns at the end makes
        // readLine return null.
        INIT_PROXY.invoke(reader, fns("read", new AFn() {
            @Override
            public Object invoke(Object self, Object cbuf, Object off, Object len) {
                try {
                    // off and len arrive boxed as Integer.
                    return source.read((char[]) cbuf, (Integer) off, (Integer) len);
                } catch (java.io.IOException e) {
                    // AFn.invoke declares no checked exceptions, so the IOException is wrapped.
                    throw new RuntimeException(e);
                }
            }
        }, "close", close));
        // Closing the BufferedReader closes the proxy, and that call is what reaches the close
        // function.
        try (BufferedReader lines = new BufferedReader(reader)) {
            assertEquals("one", lines.readLine());
            assertEquals("two", lines.readLine());
            assertEquals(null, lines.readLine());
        }
        assertEquals(List.of(reader), close.args);
    }

    @Test
    public void readerWithoutReadFunctionThrows() {
        Reader$ff19274a reader = new Reader$ff19274a();
        INIT_PROXY.invoke(reader, fns());
        // With no function for read, the proxy throws an UnsupportedOperationException whose
        // message is the method name.
        assertEquals("read", assertThrows(UnsupportedOperationException.class,
                () -> reader.read(new char[4], 0, 4)).getMessage());
        assertEquals("read", assertThrows(UnsupportedOperationException.class, reader::read).getMessage());
    }

    @Test
    public void writerWritesThroughItsFunctions() throws Exception {
        Writer$ff19274a writer = new Writer$ff19274a();
        Call write = new Call();
        Call flush = new Call();
        INIT_PROXY.invoke(writer, fns("write", write, "flush", flush));
        writer.write("ab");
        writer.write('c');
        writer.write(new char[] {'d'});
        // append has no mapping, yet its text still reaches the write function, recorded as "e"
        // and as the int of 'f'.
        writer.append("e").append('f');
        writer.flush();
        assertEquals(List.of("ab", (int) 'c', "d", "e", (int) 'f'), write.args);
        assertEquals(List.of(writer), flush.args);
    }

    @Test
    public void writerWithoutFlushFunctionThrows() {
        Writer$ff19274a writer = new Writer$ff19274a();
        INIT_PROXY.invoke(writer, fns());
        // flush is abstract in Writer, so the missing mapping throws.
        assertEquals("flush", assertThrows(UnsupportedOperationException.class, writer::flush).getMessage());
    }

    @Test
    public void updateProxyReplacesOneFunctionAndKeepsTheRest() throws Exception {
        Writer$ff19274a writer = new Writer$ff19274a();
        Call first = new Call();
        Call second = new Call();
        Call flush = new Call();
        INIT_PROXY.invoke(writer, fns("write", first, "flush", flush));
        // update-proxy merges into the existing map, so only write changes and flush keeps its
        // function.
        Clojure.var("clojure.core", "update-proxy").invoke(writer, fns("write", second));
        writer.write("x");
        writer.flush();
        assertTrue(first.args.isEmpty());
        assertEquals(List.of("x"), second.args);
        assertEquals(List.of(writer), flush.args);
        assertEquals(fns("write", second, "flush", flush), Clojure.var("clojure.core", "proxy-mappings").invoke(writer));
    }
}
