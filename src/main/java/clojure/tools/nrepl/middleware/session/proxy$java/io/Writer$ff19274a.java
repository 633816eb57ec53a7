/*
 * Builds a java.io.Writer whose methods come from a map of method-name strings to Clojure
 * functions held in a volatile field. Each override calls the function stored under its name with
 * this writer and its own arguments. With no function it uses the Writer base version, except for
 * close, flush and the three-argument char-array write. Writer leaves those three abstract, so
 * they throw UnsupportedOperationException.
 */
package clojure.tools.nrepl.middleware.session.proxy$java.io;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.Writer;

public class Writer$ff19274a extends Writer implements IProxy {

    /**
     * The map is replaced whole by init and update and never mutated in place, and volatile makes
     * each replacement visible to other threads.
     */
    private volatile IPersistentMap __clojureFnMap;

    public Writer$ff19274a() {
    }

    public Writer$ff19274a(Object lock) {
        super(lock);
    }

    public void __initClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = m;
    }

    /**
     * cons merges m into the current map, so m's entries win over same-named ones and the others
     * stay. A prior __initClojureFnMappings is required.
     */
    public void __updateClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    /**
     * All five write overloads share the "write" key and all three append overloads share the
     * "append" key, so each function must handle every arity its overloads pass.
     */
    public void write(char[] cbuf) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "write");
            if (f != null)f.invoke(this, cbuf);
            else super.write(cbuf);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The char is boxed as a Character, and the function must return a Writer or the cast fails.
     */
    public Writer append(char c) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "append");
            if (f != null)return (Writer) f.invoke(this, Character.valueOf(c));
            else return super.append(c);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public void write(String str, int off, int len) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "write");
            if (f != null)f.invoke(this, str, off, len);
            else super.write(str, off, len);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public Writer append(CharSequence csq, int start, int end) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "append");
            if (f != null)return (Writer) f.invoke(this, csq, start, end);
            else return super.append(csq, start, end);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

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

    public int hashCode() {
        IFn f = (IFn) RT.get(__clojureFnMap, "hashCode");
        if (f != null)return ((Number) f.invoke(this)).intValue();
        else return super.hashCode();
    }

    public Writer append(CharSequence csq) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "append");
            if (f != null)return (Writer) f.invoke(this, csq);
            else return super.append(csq);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public String toString() {
        IFn f = (IFn) RT.get(__clojureFnMap, "toString");
        if (f != null)return (String) f.invoke(this);
        else return super.toString();
    }

    public void flush() {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "flush");
            if (f != null)f.invoke(this);
            else throw new UnsupportedOperationException("flush");
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public Object clone() {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "clone");
            if (f != null)return f.invoke(this);
            else return super.clone();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public void write(String str) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "write");
            if (f != null)f.invoke(this, str);
            else super.write(str);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * c arrives boxed as an Integer, not a Character, so the function sees a number.
     */
    public void write(int c) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "write");
            if (f != null)f.invoke(this, c);
            else super.write(c);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The base write, append and write(String) paths all funnel into this overload, so without a
     * "write" entry any attempt to output throws.
     */
    public void write(char[] cbuf, int off, int len) {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "write");
            if (f != null)f.invoke(this, cbuf, off, len);
            else throw new UnsupportedOperationException("write");
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Rethrows t unchanged through an erased generic cast. This lets checked IOExceptions from the
     * functions pass through methods that declare none. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
