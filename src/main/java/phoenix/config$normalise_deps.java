/*
 * Gives :phoenix/deps the single map shape that calculate-deps and with-static-config read as
 * entries; top-level values that are not maps, or that lack :phoenix/deps, are kept as they are.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * Turns every top-level :phoenix/deps into one map {local-key dep-key}: a keyword k gives {k k},
 * a map gives its own entries.
 */
public final class config$normalise_deps extends AFunction {
    public static final Keyword const__0 = RT.keyword("phoenix", "deps");
    public static final Var const__1 = RT.var("phoenix.config", "->seq");

    public Object invoke(Object config) {
        // Updates go to result, so the walked seq of config stays unchanged.
        Object result = config;
        for (ISeq s = RT.seq(config); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            if (e.getValue() instanceof IPersistentMap && ((IPersistentMap) e.getValue()).containsKey(const__0)) {
                IPersistentCollection deps = PersistentArrayMap.EMPTY;
                for (ISeq d = RT.seq(((IFn) const__1.getRawRoot()).invoke(RT.get(e.getValue(), const__0))); d != null; d = d.next()) {
                    // cons on a map adds a two-item vector as one entry and a map as all of its
                    // entries, and a repeated local key keeps the last value. Example: [{:x :b}
                    // :c] gives {:x :b :c :c}.
                    deps = deps.cons(d.first() instanceof IPersistentMap ? d.first() : RT.vector(d.first(), d.first()));
                }
                result = RT.assoc(result, e.getKey(), RT.assoc(e.getValue(), const__0, deps));
            }
        }
        return result;
    }
}
