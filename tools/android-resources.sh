#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (classes onto the class path, res for aapt) and runs aapt,
# which writes R.java for the app and its libraries and the resource apk that Robolectric loads.
# Run by exec-maven-plugin in generate-sources, from the project's root; $1 is framework-res.apk.
set -euo pipefail
framework="$1"
out=target
aars="$out/aars"
mkdir -p "$aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

unpack() { # $1 = aar file, $2 = classes dir; prints the unpacked dir
  local name dir
  name=$(basename "$1" .aar)
  dir="$aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    # aapt v1 takes no short <id name="x"/> in values
    if [ -d "$dir/res/values" ]; then
      sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$dir"/res/values/*.xml
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  echo "$dir"
}

res_args=(-S src/main/res)
packages=()
{ tr ":" "\n" < "$out/aars-main.txt"; echo; } | while read -r aar; do [ -n "$aar" ] && echo "$aar"; done > "$out/aars-main.list"
while read -r aar; do
  dir=$(unpack "$aar" "$out/classes")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < "$out/aars-main.list"

# AARs that only the tests use
{ tr ":" "\n" < "$out/aars-test.txt"; echo; } | while read -r aar; do
  if [ -n "$aar" ] && ! grep -qxF "$aar" "$out/aars-main.list"; then unpack "$aar" "$out/test-classes" > /dev/null; fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" -A src/main/assets \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
