/*
 * Checks phoenix.config from Java by calling each function through its var, as Clojure code does.
 * Expected values are written as Clojure text and read with Clojure.read, so comparisons use
 * Clojure value equality between maps, vectors and lists. The env-var case depends on variables
 * set in the environment the tests run in.
 */
package phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import java.io.File;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;

/** Calls phoenix.config through its vars, as a Clojure program does. */
public class ConfigTest {
    @BeforeClass
    public static void requireNamespace() {
        // Requiring runs the namespace's loading functions, which also register it in loaded-libs.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("phoenix.config"));
    }

    private static IFn fn(String name) {
        return Clojure.var("phoenix.config", name);
    }

    private static Object edn(String text) {
        return Clojure.read(text);
    }

    @Test
    public void loadingRegistersTheNamespace() {
        Set<?> libs = (Set<?>) Clojure.var("clojure.core", "loaded-libs").invoke();
        // loaded-libs holds symbols, so the name is read as a symbol to match.
        assertTrue(libs.contains(edn("phoenix.config")));
    }

    @Test
    public void readsAConfigResourceForALocation() {
        Object resource = Clojure.var("clojure.java.io", "resource").invoke("phoenix/test-config.edn");
        // pool appears three times because each static dep's value is copied into every key that
        // names it; its :phoenix/deps is empty once its own dep has been filled in.
        Object pool = edn("{:size 4 :phoenix/deps {} :spec {:host \"db.test\" :port 5432 :user \"test-user\"}}");
        assertEquals(edn("{:db {:host \"db.test\" :port 5432 :user \"test-user\"}"
                        + " :pool " + pool
                        + " :handler {:phoenix/component test/handler :phoenix/deps {} :pool " + pool + "}"
                        + " :web {:phoenix/component test/server :port 8080 :phoenix/deps {:handler :handler}"
                        + " :database " + pool + "}}"),
                fn("read-config").invoke(resource, edn("{:location :test}")));
    }

    @Test
    public void missingConfigAndResourceThrow() {
        // clojure.java.io/resource gives nil for a missing file, and assert-config throws before
        // anything is read.
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> fn("read-config").invoke(
                Clojure.var("clojure.java.io", "resource").invoke("phoenix/none.edn"), edn("{}")));
        assertEquals("Can't find config resource", e.getMessage());
        // The #phoenix/resource reader runs during parsing, so the failure comes from parse-config
        // itself.
        e = assertThrows(ExceptionInfo.class, () -> fn("parse-config").invoke("#phoenix/resource \"phoenix/none.edn\""));
        assertEquals("Can't find resource: phoenix/none.edn", e.getMessage());
        assertEquals(edn("{:resource \"phoenix/none.edn\"}"), e.getData());
    }

    @Test
    public void fileTagExpandsALeadingTilde() {
        assertEquals(new File(System.getProperty("user.home") + "/a.edn"),
                fn("parse-config").invoke("#phoenix/file \"~/a.edn\""));
        // A tilde after the first character stays as written.
        assertEquals(new File("a/~b.edn"), fn("parse-config").invoke("#phoenix/file \"a/~b.edn\""));
    }

    @Test
    public void toSeqTakesTheItemsOfCollectionsAndWrapsAnythingElse() {
        IFn toSeq = fn("->seq");
        // nil gives an empty list, which equals ().
        assertEquals(edn("()"), toSeq.invoke(null));
        assertEquals(edn("(:a :b)"), toSeq.invoke(edn("[:a :b]")));
        assertEquals(edn("(:a)"), toSeq.invoke(edn("#{:a}")));
        assertEquals(edn("(:a)"), toSeq.invoke(edn(":a")));
        // A map is not Sequential, so it is wrapped whole rather than split into entries.
        assertEquals(edn("({:a 1})"), toSeq.invoke(edn("{:a 1}")));
    }

    @Test
    public void readEnvVarConvertsByType() {
        IFn read = fn("read-env-var");
        // These hold only when the environment sets PHOENIX_TEST_PORT to 8080 and
        // PHOENIX_TEST_FLAG to true, and leaves PHOENIX_TEST_UNSET unset.
        assertEquals("8080", read.invoke(edn("{:var-name \"PHOENIX_TEST_PORT\"}")));
        assertEquals("8080", read.invoke(edn("{:var-name \"PHOENIX_TEST_PORT\" :type :string}")));
        assertEquals(8080L, read.invoke(edn("{:var-name \"PHOENIX_TEST_PORT\" :type :int}")));
        assertEquals(8080.0, read.invoke(edn("{:var-name \"PHOENIX_TEST_PORT\" :type :double}")));
        assertEquals(edn(":8080"), read.invoke(edn("{:var-name \"PHOENIX_TEST_PORT\" :type :keyword}")));
        // :edn reads the text as EDN, so 8080 comes back as a Long.
        assertEquals(8080L, read.invoke(edn("{:var-name \"PHOENIX_TEST_PORT\" :type :edn}")));
        assertEquals(true, read.invoke(edn("{:var-name \"PHOENIX_TEST_FLAG\" :type :boolean}")));
        // The default 7 comes back unconverted, already a Long as read.
        assertEquals(7L, read.invoke(edn("{:var-name \"PHOENIX_TEST_UNSET\" :type :int :default 7}")));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> read.invoke(edn("{:var-name \"PHOENIX_TEST_PORT\" :type :port}")));
        assertTrue(e.getMessage().contains(":port"));
    }

    @Test
    public void depsAreNormalisedAndSorted() {
        // The map inside the vector keeps its entry and the bare :c becomes {:c :c}; :c and :d,
        // which have no :phoenix/deps, are untouched.
        assertEquals(edn("{:a {:phoenix/deps {:x :b :c :c}} :b {:phoenix/deps {:c :c}} :c 1 :d {:x 1}}"),
                fn("normalise-deps").invoke(edn("{:a {:phoenix/deps [{:x :b} :c]} :b {:phoenix/deps :c} :c 1 :d {:x 1}}")));
        // :a is visited first but waits on :b, which waits on :c, so :c is added first.
        assertEquals(edn("[:c :b :a]"),
                fn("calculate-deps").invoke(edn("{:a {:phoenix/deps {:b :b}} :b {:phoenix/deps {:c :c}} :c {}}")));
    }

    @Test
    public void cyclesAndMissingDepsThrow() {
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> fn("calculate-deps").invoke(
                edn("{:a {:phoenix/deps {:b :b}} :b {:phoenix/deps {:a :a}}}")));
        // The cycle is reported at :a because :b leads back to it while :a is still being visited.
        assertEquals("Cyclic dependency: :a", e.getMessage());
        e = assertThrows(ExceptionInfo.class, () -> fn("calculate-deps").invoke(edn("{:a {:phoenix/deps {:x :nope}}}")));
        assertEquals("Missing dependency: :nope", e.getMessage());
        // The ex-data names both the key that declared the dep and the missing dep.
        assertEquals(edn("{:key :a :dep :nope}"), e.getData());
    }
}
