#!/usr/bin/env bash
# Copies the sources listed in <list> (one path a line, relative to <src>; '#' starts a comment)
# into <staged>, the folder that kotlinc and javac compile. Files of the first commit that do
# not compile yet stay out of the list; README names those that stay out for good.
#   stage.sh <src> <list> <staged> [extra-list]
set -euo pipefail
src=$1 list=$2 staged=$3 extra=${4:-}
rm -rf "$staged" && mkdir -p "$staged"
files=$(cat "$list" ${extra:+"$extra"} | sed 's/#.*//' | awk 'NF' | sort -u)
n=0
for f in $files; do
  [ -f "$src/$f" ] || { echo "stage.sh: $f is listed but not in $src" >&2; exit 1; }
  mkdir -p "$staged/$(dirname "$f")" && cp "$src/$f" "$staged/$f"
  n=$((n + 1))
done
echo "stage.sh: $n sources staged"
