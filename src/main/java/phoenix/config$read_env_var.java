/*
 * Resolves one env-var spec, as load-config's walk passes it, to a value from the process
 * environment; :var-name names the variable and :type picks the conversion.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The environment variable var-name read as type, or default when it is unset.
 */
public final class config$read_env_var extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "type");
    public static final Keyword const__1 = RT.keyword(null, "var-name");
    public static final Keyword const__2 = RT.keyword(null, "default");
    public static final Keyword const__3 = RT.keyword(null, "string");
    public static final Keyword const__4 = RT.keyword(null, "int");
    public static final Keyword const__5 = RT.keyword(null, "double");
    public static final Keyword const__6 = RT.keyword(null, "boolean");
    public static final Keyword const__7 = RT.keyword(null, "keyword");
    public static final Keyword const__8 = RT.keyword(null, "edn");
    public static final Var const__9 = RT.var("clojure.edn", "read-string");

    public Object invoke(Object env_var) {
        Object type = RT.get(env_var, const__0);
        // A missing :var-name gives null, which System.getenv rejects with a NullPointerException.
        String v = System.getenv((String) RT.get(env_var, const__1));
        if (v == null) {
            // The default is returned as written, not converted by type; with no :default the
            // result is nil.
            return RT.get(env_var, const__2);
        } else if (type == null || type == const__3) {
            return v;
        } else if (type == const__4) {
            // Example: "8080" gives the Long 8080, and text that is not an integer throws
            // NumberFormatException.
            return Long.parseLong(v);
        } else if (type == const__5) {
            return Double.parseDouble(v);
        } else if (type == const__6) {
            // Only "true", in any case, gives true; "yes" gives false.
            return Boolean.parseBoolean(v);
        } else if (type == const__7) {
            return Keyword.intern(v);
        } else if (type == const__8) {
            return ((IFn) const__9.getRawRoot()).invoke(v);
        }
        throw new IllegalArgumentException("Unknown env var type: " + type);
    }
}
