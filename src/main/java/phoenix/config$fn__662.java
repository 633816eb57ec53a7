/*
 * Turns a resource path that could not be found into an ExceptionInfo whose data is {:resource
 * path}, which ends the EDN read.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Behind #phoenix/resource, called only when clojure.java.io/resource finds nothing.
 */
public final class config$fn__662 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "resource");

    public Object invoke(Object p) {
        throw new ExceptionInfo("Can't find resource: " + p, RT.mapUniqueKeys(const__0, p));
    }
}
