/*
 * Lets load-config skip includes that cannot be read.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (slurp slurpable), or nil when that throws.
 */
public final class config$try_slurp extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "slurp");

    public Object invoke(Object slurpable) {
        try {
            return ((IFn) const__0.getRawRoot()).invoke(slurpable);
        } catch (Exception e) {
            return null;
        }
    }
}
