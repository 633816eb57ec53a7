/*
 * Prepares phoenix.config's namespace before its functions are defined, so the clojure.edn and
 * clojure.walk vars they call have roots to read.
 */
package phoenix;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form's loading function: refers clojure.core and requires the namespaces whose vars the
 * phoenix.config functions use.
 */
public final class config$loading__4958__auto__ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.java.io");
    public static final AFn const__4 = Symbol.intern(null, "clojure.edn");
    public static final AFn const__5 = Symbol.intern(null, "clojure.walk");

    public Object invoke() {
        // Binding Compiler.LOADER to this class's loader makes the requires load through the
        // loader that holds phoenix.config.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            return ((IFn) const__2.getRawRoot()).invoke(const__3, const__4, const__5);
        } finally {
            // Popping in finally keeps the thread's binding stack balanced even when refer or
            // require throws.
            Var.popThreadBindings();
        }
    }
}
