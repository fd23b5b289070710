(ns latte-prelude.main
  "Prints each command-line argument on its own line.")

(defn -main [& args]
  (doseq [arg args]
    (println arg)))
