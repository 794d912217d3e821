#!/usr/bin/env bash
# Lays out the sources to compile: every file under src/main/java except those that
# build/excluded-sources.txt lists (files of the first commit that don't compile yet),
# as symbolic links under target/main-src, the compile source root set in pom.xml.
# Environment (set in pom.xml): BASEDIR BUILD_DIR
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}"
SRC=$BASEDIR/src/main/java
OUT=$BUILD_DIR/main-src
LIST=$BASEDIR/build/excluded-sources.txt
rm -rf "$OUT"; mkdir -p "$OUT"
excluded=$(mktemp)
{ [ -f "$LIST" ] && sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | grep -v '^$' || true; } | sort -u > "$excluded"
n=0
while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$SRC/$f" "$OUT/$f"
  n=$((n + 1))
done < <(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort | comm -23 - "$excluded")
echo "sources: $n files to compile, $(wc -l < "$excluded") left out (build/excluded-sources.txt)"
rm -f "$excluded"
