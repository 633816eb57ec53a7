package phoenix;

import clojure.lang.AFunction;

/**
 * Behind #phoenix/file: a leading ~ stands for the user's home directory.
 */
public final class config$fn__660 extends AFunction {
    public Object invoke(Object path) {
        String p = (String) path;
        return p.startsWith("~") ? System.getProperty("user.home") + p.substring(1) : p;
    }
}
