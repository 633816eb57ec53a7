/*
 * Guards load-config against a nil resource: a non-nil one passes through as is, and nil raises an
 * ExceptionInfo with empty data.
 */
package phoenix;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.PersistentArrayMap;

public final class config$assert_config extends AFunction {
    public Object invoke(Object config_resource) {
        if (config_resource == null) {
            throw new ExceptionInfo("Can't find config resource", PersistentArrayMap.EMPTY);
        }
        return config_resource;
    }
}
