#!/bin/bash
# Usage: bash build/fixpoint.sh (from the project root; needs one `mvn -B test` run first)
# Recomputes build/excluded.txt from scratch: compiles, leaves out every file with an error,
# repeats until the build passes. Prints how many first-commit files compile.
cd "$(git rev-parse --show-toplevel)"
: > build/excluded.txt
for i in $(seq 1 40); do
  rm -rf target/classes; mvn -B -o compile > target/fixpoint.log 2>&1
  if grep -q 'BUILD SUCCESS' target/fixpoint.log; then break; fi
  new=$(grep -E '^\[ERROR\] /.*/target/src/' target/fixpoint.log | sed -E 's#^\[ERROR\] /.*/target/src/([^:]+\.(kt|java)).*#\1#' | sort -u)
  if [ -z "$new" ]; then echo "build fails outside the first-commit files:"; grep ERROR target/fixpoint.log | head -20; exit 1; fi
  echo "$new" >> build/excluded.txt
  sort -u build/excluded.txt -o build/excluded.txt
done
total=$(find src/main/java -type f | wc -l)
echo "compiled first-commit files: $((total - $(wc -l < build/excluded.txt))) of $total"
