#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that it resolved (their class paths were
# written in initialize), puts their classes on the class paths and runs Debian's aapt over the
# app's resources and theirs, making the R classes and the resource package that Robolectric loads.
set -eu
target=$1
cd "$(dirname "$0")"
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aapt"
res=(-S src/main/res)
packages=()
n=0
# unpack LIST CLASSES: each AAR of LIST into its own folder, its jars into CLASSES
unpack() {
  local aar dir
  while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    dir=$target/aar/$n
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
    if [ "$2" = "$target/classes" ]; then
      if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done < <(tr ':' '\n' < "$1")
}
unpack "$target/aars-main.txt" "$target/classes"
unpack "$target/aars-test.txt" "$target/test-classes"
extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.brameNia.android' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/aapt/resources.ap_"
