/*
 * Loads the phoenix.config namespace when this class is initialised. Static setup first interns
 * every var, symbol, keyword and metadata map into the const fields. load then switches to the
 * namespace and binds each var to its value together with source metadata. The static block
 * brackets load with a pushed namespace and class-loader binding, which is popped afterwards even
 * on failure. Apart from functions, one var receives a map from the phoenix/file and
 * phoenix/resource symbols to functions.
 */
package phoenix;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class config__init {
    /**
     * These fields are filled only by __init0 and read only by load, so __init0 must run first.
     * Var fields are namespace vars, AFn fields are symbols or metadata maps, Keyword fields are
     * metadata keys, and Object fields hold column numbers, line numbers or arglists.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;
    public static Var const__12;
    public static Object const__13;
    public static AFn const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Var const__17;
    public static AFn const__18;
    public static Var const__19;
    public static Var const__20;
    public static Var const__21;
    public static Object const__22;
    public static Object const__23;
    public static AFn const__24;
    public static Var const__25;
    public static Object const__26;
    public static Object const__27;
    public static AFn const__28;
    public static Var const__29;
    public static Object const__30;
    public static Object const__31;
    public static AFn const__32;
    public static Var const__33;
    public static Object const__34;
    public static Object const__35;
    public static AFn const__36;
    public static Var const__37;
    public static Object const__38;
    public static Object const__39;
    public static AFn const__40;
    public static Var const__41;
    public static Object const__42;
    public static Object const__43;
    public static AFn const__44;
    public static Var const__45;
    public static Object const__46;
    public static Object const__47;
    public static AFn const__48;
    public static Var const__49;
    public static Object const__50;
    public static Object const__51;
    public static AFn const__52;
    public static Var const__53;
    public static Object const__54;
    public static Object const__55;
    public static AFn const__56;

    static {
        // Any Throwable from setup or loading is rethrown and so aborts initialisation of this
        // class.
        try {
            __init0();
            // Pushes thread bindings for the current namespace and the class loader, so the in-ns
            // inside load changes only this thread's binding. popThreadBindings in the finally
            // block undoes them even when load fails.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("phoenix.config__init").getClassLoader());
            try {
                load();
            } finally {
                Var.popThreadBindings();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new config$loading__4958__auto__().invoke();
        // const__1 is phoenix.config and const__2 is clojure.core, so this test always passes and
        // config$fn__654 runs inside an STM transaction. Throwables from it are rethrown as they
        // are.
        if (!const__1.equals(const__2)) {
            try {
                LockingTransaction.runInTransaction(new config$fn__654());
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // Each pair sets a var's metadata map and then binds its root to a new instance of the
        // matching function class. The pattern repeats for every var below except phoenix-readers.
        const__3.setMeta((IPersistentMap) const__11);
        const__3.bindRoot(new config$assert_config());

        // reader functions for the phoenix/file and phoenix/resource tags
        const__12.setMeta((IPersistentMap) const__14);
        // Builds a two-entry map keyed by the symbols phoenix/file and phoenix/resource. The file
        // entry is comp of clojure.java.io/file with fn__660, so fn__660 runs first and its result
        // goes to file. The resource entry is some-fn of clojure.java.io/resource and fn__662, so
        // it yields resource's result when truthy and otherwise fn__662's.
        const__12.bindRoot(RT.mapUniqueKeys(const__15,
                ((IFn) const__16.getRawRoot()).invoke(const__17.getRawRoot(), new config$fn__660()),
                const__18,
                ((IFn) const__19.getRawRoot()).invoke(const__20.getRawRoot(), new config$fn__662())));

        const__21.setMeta((IPersistentMap) const__24);
        const__21.bindRoot(new config$parse_config());

        const__25.setMeta((IPersistentMap) const__28);
        const__25.bindRoot(new config$try_slurp());

        const__29.setMeta((IPersistentMap) const__32);
        const__29.bindRoot(new config$__GT_seq());

        const__33.setMeta((IPersistentMap) const__36);
        const__33.bindRoot(new config$load_config());

        const__37.setMeta((IPersistentMap) const__40);
        const__37.bindRoot(new config$read_env_var());

        const__41.setMeta((IPersistentMap) const__44);
        const__41.bindRoot(new config$normalise_deps());

        const__45.setMeta((IPersistentMap) const__48);
        const__45.bindRoot(new config$calculate_deps());

        const__49.setMeta((IPersistentMap) const__52);
        const__49.bindRoot(new config$with_static_config());

        const__53.setMeta((IPersistentMap) const__56);
        const__53.bindRoot(new config$read_config());
    }

    /**
     * Interns every constant that load needs. RT.var creates a var if its namespace does not yet
     * hold one, which is how load can bind phoenix.config vars before they exist.
     */
    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "phoenix.config");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("phoenix.config", "assert-config");
        // These four keywords, :file, :column, :line and :arglists, are shared by every metadata
        // map built below.
        const__4 = RT.keyword(null, "file");
        const__5 = RT.keyword(null, "column");
        const__6 = 1;
        const__7 = RT.keyword(null, "line");
        // This is the source line of the definition, stored under :line. Each later var has its
        // own line constant, such as 18 for phoenix-readers.
        const__8 = 13;
        const__9 = RT.keyword(null, "arglists");
        /* ([config-resource]) */
        const__10 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config-resource"))));
        const__11 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__8,
                const__9, const__10);
        const__12 = RT.var("phoenix.config", "phoenix-readers");
        const__13 = 18;
        // This map has no :arglists key, because phoenix-readers is bound to a map, not a
        // function.
        const__14 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__13);
        const__15 = Symbol.intern("phoenix", "file");
        // The vars themselves are stored here, not their values, and load reads their roots when
        // it builds the reader map.
        const__16 = RT.var("clojure.core", "comp");
        const__17 = RT.var("clojure.java.io", "file");
        const__18 = Symbol.intern("phoenix", "resource");
        const__19 = RT.var("clojure.core", "some-fn");
        const__20 = RT.var("clojure.java.io", "resource");
        const__21 = RT.var("phoenix.config", "parse-config");
        const__22 = 24;
        /* ([s]) */
        const__23 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "s"))));
        const__24 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__22,
                const__9, const__23);
        const__25 = RT.var("phoenix.config", "try-slurp");
        const__26 = 29;
        /* ([slurpable]) */
        const__27 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "slurpable"))));
        const__28 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__26,
                const__9, const__27);
        const__29 = RT.var("phoenix.config", "->seq");
        const__30 = 35;
        /* ([el-or-coll]) */
        const__31 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "el-or-coll"))));
        const__32 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__30,
                const__9, const__31);
        const__33 = RT.var("phoenix.config", "load-config");
        const__34 = 40;
        /* ([config-resource location]) */
        const__35 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config-resource"),
                Symbol.intern(null, "location"))));
        const__36 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__34,
                const__9, const__35);
        const__37 = RT.var("phoenix.config", "read-env-var");
        // The arglists entry that follows records a single map argument, destructured with :keys
        // into type, var-name and default.
        const__38 = 64;
        /* ([{:keys [type var-name default]}]) */
        const__39 = PersistentList.create(Arrays.asList(RT.vector(RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "type"), Symbol.intern(null, "var-name"),
                        Symbol.intern(null, "default"))))));
        const__40 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__38,
                const__9, const__39);
        const__41 = RT.var("phoenix.config", "normalise-deps");
        const__42 = 79;
        /* ([config]) */
        const__43 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config"))));
        const__44 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__42,
                const__9, const__43);
        const__45 = RT.var("phoenix.config", "calculate-deps");
        const__46 = 105;
        /* ([config]) */
        const__47 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config"))));
        const__48 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__46,
                const__9, const__47);
        const__49 = RT.var("phoenix.config", "with-static-config");
        const__50 = 120;
        /* ([config sorted-deps]) */
        const__51 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config"),
                Symbol.intern(null, "sorted-deps"))));
        const__52 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__50,
                const__9, const__51);
        const__53 = RT.var("phoenix.config", "read-config");
        const__54 = 139;
        /* ([config-resource {:keys [location]}]) */
        const__55 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config-resource"),
                RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "location"))))));
        const__56 = (AFn) RT.map(const__4, "phoenix/config.clj", const__5, const__6, const__7, const__54,
                const__9, const__55);
    }

    /**
     * Throws t unchanged via an erased generic cast, so the static block and load can pass on
     * checked Throwables without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
