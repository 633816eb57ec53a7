package phoenix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The top-level keys of a normalised config, each after every key that its :phoenix/deps names.
 */
public final class config$calculate_deps extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "key");
    public static final Keyword const__1 = RT.keyword(null, "dep");
    public static final Keyword const__2 = RT.keyword("phoenix", "deps");

    public Object invoke(Object config) {
        Set<Object> sorted = new LinkedHashSet<>();
        Set<Object> visiting = new HashSet<>();
        for (ISeq s = RT.keys(config); s != null; s = s.next()) {
            visit((IPersistentMap) config, s.first(), sorted, visiting);
        }
        return PersistentVector.create(sorted);
    }

    /**
     * Adds k to sorted after its deps. A key met again while it is still being visited lies on a
     * cycle.
     */
    private static void visit(IPersistentMap config, Object k, Set<Object> sorted, Set<Object> visiting) {
        if (sorted.contains(k)) {
            return;
        }
        if (!visiting.add(k)) {
            throw new ExceptionInfo("Cyclic dependency: " + k, RT.mapUniqueKeys(const__0, k));
        }
        for (ISeq s = RT.vals(RT.get(config.valAt(k), const__2)); s != null; s = s.next()) {
            Object dep = s.first();
            if (!config.containsKey(dep)) {
                throw new ExceptionInfo("Missing dependency: " + dep, RT.mapUniqueKeys(const__0, k, const__1, dep));
            }
            visit(config, dep, sorted, visiting);
        }
        sorted.add(k);
    }
}
