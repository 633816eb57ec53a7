;; Run from the project's root: mvn -B -q compile exec:exec
(require 'phoenix.config)
(import '[clojure.tools.nrepl.middleware.session.proxy$java.io Reader$ff19274a Writer$ff19274a])

(prn (phoenix.config/read-config "example/config.edn" {:location :prod}))

(def written (StringBuilder.))
(def writer (init-proxy (Writer$ff19274a.) {"write" (fn [_ s] (.append written (str s)))
                                             "flush" (fn [_])}))
(.write writer "written through the Writer proxy\nread back through the Reader proxy\n")
(.flush writer)

(def source (java.io.StringReader. (str written)))
(def reader (init-proxy (Reader$ff19274a.) {"read" (fn [_ cbuf off len] (.read source cbuf off len))
                                             "close" (fn [_] (.close source))}))
(with-open [lines (java.io.BufferedReader. reader)]
  (run! println (line-seq lines)))
