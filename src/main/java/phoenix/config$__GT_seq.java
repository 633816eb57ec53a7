package phoenix;

import clojure.lang.AFunction;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Sequential;

/**
 * The items of a list, vector, set or seq, an empty seq for nil, and a seq of just it for
 * anything else.
 */
public final class config$__GT_seq extends AFunction {
    public Object invoke(Object el_or_coll) {
        if (el_or_coll == null || el_or_coll instanceof Sequential || el_or_coll instanceof IPersistentSet) {
            ISeq items = RT.seq(el_or_coll);
            return items == null ? PersistentList.EMPTY : items;
        }
        return RT.list(el_or_coll);
    }
}
