/*
 * Runs last in read-config and copies the values of static deps into the keys that need them. Keys
 * arrive in dependency order, so a dep's own static deps are already filled in when it is copied.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.util.Map;

/**
 * In sorted-deps order, fills each dep on static config in under its local key and drops it from
 * :phoenix/deps; deps on components stay.
 */
public final class config$with_static_config extends AFunction {
    public static final Keyword const__0 = RT.keyword("phoenix", "deps");
    public static final Keyword const__1 = RT.keyword("phoenix", "component");

    public Object invoke(Object config, Object sorted_deps) {
        for (ISeq s = RT.seq(sorted_deps); s != null; s = s.next()) {
            Object k = s.first();
            // Config is re-read for each key, so values filled in for earlier keys are seen.
            for (ISeq d = RT.seq(RT.get(RT.get(config, k), const__0)); d != null; d = d.next()) {
                Map.Entry e = (Map.Entry) d.first();
                Object dep = RT.get(config, e.getValue());
                if (!(dep instanceof IPersistentMap && ((IPersistentMap) dep).containsKey(const__1))) {
                    Object v = RT.assoc(RT.get(config, k), e.getKey(), dep);
                    // Example: deps {:database :pool :handler :handler}, where :handler is a
                    // component, put :pool's value under :database and leave {:handler :handler}.
                    config = RT.assoc(config, k, RT.assoc(v, const__0, RT.dissoc(RT.get(v, const__0), e.getKey())));
                }
            }
        }
        return config;
    }
}
