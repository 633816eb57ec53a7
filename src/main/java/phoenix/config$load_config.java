/*
 * Produces the merged config map that read-config hands on to normalise-deps. The text comes
 * through assert-config, slurp and parse-config. The base is the top-level map without
 * :phoenix/locations, and each later source overrides earlier ones key by key. Env-var specs are
 * resolved only after every merge, so a location or include can change a spec before it is read.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/**
 * Reads the config, deep-merges the location's section and then each readable include over it,
 * drops :phoenix/includes and replaces every {:phoenix/env-var ...} map by the variable's value.
 */
public final class config$load_config extends AFunction {
    public static final Var const__0 = RT.var("phoenix.config", "assert-config");
    public static final Var const__1 = RT.var("clojure.core", "slurp");
    public static final Var const__2 = RT.var("phoenix.config", "parse-config");
    public static final Keyword const__3 = RT.keyword("phoenix", "locations");
    public static final Var const__4 = RT.var("phoenix.config", "->seq");
    public static final Keyword const__5 = RT.keyword("phoenix", "includes");
    public static final Var const__6 = RT.var("phoenix.config", "try-slurp");
    public static final Var const__7 = RT.var("clojure.walk", "postwalk");
    public static final Keyword const__8 = RT.keyword("phoenix", "env-var");
    public static final Var const__9 = RT.var("phoenix.config", "read-env-var");

    public Object invoke(Object config_resource, Object location) {
        Object config = ((IFn) const__2.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(
                ((IFn) const__0.getRawRoot()).invoke(config_resource)));
        // Example: base {:db {:host "a" :port 1}} and section {:db {:port 2}} give {:db {:host "a"
        // :port 2}}; an absent location gets nil, which leaves the base as it is.
        config = deepMerge(RT.dissoc(config, const__3), RT.get(RT.get(config, const__3), location));
        // The include list is taken from the already merged map and read once, so a location may
        // set it, while includes named inside an included file are merged as data but never
        // fetched.
        for (ISeq s = RT.seq(((IFn) const__4.getRawRoot()).invoke(RT.get(config, const__5))); s != null; s = s.next()) {
            Object text = ((IFn) const__6.getRawRoot()).invoke(s.first());
            if (text != null) {
                config = deepMerge(config, ((IFn) const__2.getRawRoot()).invoke(text));
            }
        }
        // postwalk replaces inner maps before outer ones, and :phoenix/includes is dropped first
        // so its entries are never walked.
        return ((IFn) const__7.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object form) {
                return form instanceof IPersistentMap && ((IPersistentMap) form).containsKey(const__8)
                        ? ((IFn) const__9.getRawRoot()).invoke(RT.get(form, const__8))
                        : form;
            }
        }, RT.dissoc(config, const__5));
    }

    /**
     * Each entry of over replaces config's, except that where both values are maps they merge the
     * same way. A nil over leaves config as it is.
     */
    private static Object deepMerge(Object config, Object over) {
        // A map over a non-map, or the reverse, replaces the value outright.
        for (ISeq s = RT.seq(over); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            Object old = RT.get(config, e.getKey());
            config = RT.assoc(config, e.getKey(), old instanceof IPersistentMap && e.getValue() instanceof IPersistentMap
                    ? deepMerge(old, e.getValue())
                    : e.getValue());
        }
        return config;
    }
}
