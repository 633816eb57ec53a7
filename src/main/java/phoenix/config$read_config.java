/*
 * Entry point that turns a config resource and an opts map into the final config, with static
 * dependencies filled in.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (let [config (normalise-deps (load-config config-resource location))]
 *   (with-static-config config (calculate-deps config)))
 */
public final class config$read_config extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "location");
    public static final Var const__1 = RT.var("phoenix.config", "load-config");
    public static final Var const__2 = RT.var("phoenix.config", "normalise-deps");
    public static final Var const__3 = RT.var("phoenix.config", "calculate-deps");
    public static final Var const__4 = RT.var("phoenix.config", "with-static-config");

    public Object invoke(Object config_resource, Object opts) {
        // Normalising comes first because calculate-deps and with-static-config read :phoenix/deps
        // as map entries.
        Object config = ((IFn) const__2.getRawRoot()).invoke(
                ((IFn) const__1.getRawRoot()).invoke(config_resource, RT.get(opts, const__0)));
        return ((IFn) const__4.getRawRoot()).invoke(config, ((IFn) const__3.getRawRoot()).invoke(config));
    }
}
