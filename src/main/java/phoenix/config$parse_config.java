/*
 * Reads config text as EDN with the phoenix tag readers, so tags like #phoenix/resource run, and
 * may throw, during parsing.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (clojure.edn/read-string {:readers phoenix-readers} s); nil gives nil.
 */
public final class config$parse_config extends AFunction {
    public static final Var const__0 = RT.var("clojure.edn", "read-string");
    public static final Keyword const__1 = RT.keyword(null, "readers");
    public static final Var const__2 = RT.var("phoenix.config", "phoenix-readers");

    public Object invoke(Object s) {
        // The readers map is read from phoenix-readers' root on each call, not captured once.
        return ((IFn) const__0.getRawRoot()).invoke(RT.mapUniqueKeys(const__1, const__2.getRawRoot()), s);
    }
}
