/*
 * Builds a java.io.Reader whose methods are supplied at run time by a map from method-name strings
 * to Clojure functions. Each overridden method looks up its own name and calls the function with
 * this reader and its own arguments, then converts the result to the Java return type. With no
 * function it uses the Reader base version, or throws UnsupportedOperationException where Reader
 * has none.
 */
package clojure.tools.nrepl.middleware.session.proxy$java.io;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.Reader;
import java.nio.CharBuffer;

public class Reader$ff19274a extends Reader implements IProxy {

    private volatile IPersistentMap __clojureFnMap;

    public Reader$ff19274a() {
    }

    public Reader$ff19274a(Object lock) {
        super(lock);
    }

    public void __initClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = m;
    }

    /**
     * Merges m in with cons, so its entries replace same-named ones: {"read" f1} plus {"read" f2,
     * "close" g} gives {"read" f2, "close" g}. Call __initClojureFnMappings first, since cons runs
     * on the current map.
     */
    public void __updateClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    /**
     * Reader leaves this overload abstract, and the base versions of the other read overloads all
     * end here, so without a "read" entry every read throws.
     */
    public int read(char[] cbuf, int off, int len) {
        try {
            // One "read" key serves all four overloads, so its function must accept this alone,
            // this plus a buffer, or this plus an array, offset and length.
            IFn f = (IFn) RT.get(__clojureFnMap, "read");
            if (f != null)return ((Number) f.invoke(this, cbuf, off, len)).intValue();
            else throw new UnsupportedOperationException("read");
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public int read(char[] cbuf) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "read");
            if (f != null)return ((Number) f.invoke(this, cbuf)).intValue();
            else return super.read(cbuf);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public int read(CharBuffer target) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "read");
            if (f != null)return ((Number) f.invoke(this, target)).intValue();
            else return super.read(target);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public void reset() {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "reset");
            if (f != null)f.invoke(this);
            else super.reset();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * This method has no try block because it declares no checked exceptions, and a non-Boolean
     * result fails the cast.
     */
    public boolean equals(Object obj) {
        IFn f = (IFn) RT.get(__clojureFnMap, "equals");
        if (f != null)return ((Boolean) f.invoke(this, obj)).booleanValue();
        else return super.equals(obj);
    }

    public void close() {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "close");
            if (f != null)f.invoke(this);
            else throw new UnsupportedOperationException("close");
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public void mark(int readAheadLimit) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "mark");
            if (f != null)f.invoke(this, readAheadLimit);
            else super.mark(readAheadLimit);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public int hashCode() {
        IFn f = (IFn) RT.get(__clojureFnMap, "hashCode");
        if (f != null)return ((Number) f.invoke(this)).intValue();
        else return super.hashCode();
    }

    public String toString() {
        IFn f = (IFn) RT.get(__clojureFnMap, "toString");
        if (f != null)return (String) f.invoke(this);
        else return super.toString();
    }

    /**
     * Reader is not Cloneable, so without a "clone" entry super.clone throws
     * CloneNotSupportedException, which is passed on unwrapped.
     */
    public Object clone() {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "clone");
            if (f != null)return f.invoke(this);
            else return super.clone();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public long skip(long n) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "skip");
            if (f != null)return ((Number) f.invoke(this, Numbers.num(n))).longValue();
            else return super.skip(n);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public int read() {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "read");
            if (f != null)return ((Number) f.invoke(this)).intValue();
            else return super.read();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public boolean markSupported() {
        IFn f = (IFn) RT.get(__clojureFnMap, "markSupported");
        if (f != null)return ((Boolean) f.invoke(this)).booleanValue();
        else return super.markSupported();
    }

    public boolean ready() {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "ready");
            if (f != null)return ((Boolean) f.invoke(this)).booleanValue();
            else return super.ready();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Throws x unchanged. The cast to T is erased, so checked exceptions such as IOException leave
     * methods that declare none without being wrapped. Nothing is ever returned, and the return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
