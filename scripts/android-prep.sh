#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), from the project basedir.
#  - explodes every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  - puts each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#  - ONE aapt call over app res + every AAR's res -> R.java for the app and every library package,
#    plus a binary resource apk for Robolectric
#  - writes target/test-classes/com/android/tools/test_config.properties (how Robolectric finds it)
set -euo pipefail
mkdir -p "${1:-target}"
T=$(cd "${1:-target}" && pwd)
B=$(pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
GEN=$T/generated-sources/r
X=$T/aar/x
rm -rf "$GEN" "$X"
mkdir -p "$GEN" "$X" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(-S "$B/src/main/res")
pkgs=()
app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)

explode() { # $1 = aar file, $2 = dir receiving its classes, $3 = main|test
  local aar=$1 out=$2 d
  d=$X/$(basename "$aar" .aar)
  mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j")
  done
  rm -f "$out/META-INF/MANIFEST.MF"
  [ "$3" = main ] || return 0   # test-only AARs (androidx.test:monitor): classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    local p
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
  return 0
}

shopt -s nullglob
for a in "$T"/aar/main/*.aar; do explode "$a" "$T/classes" main; done
for a in "$T"/aar/test/*.aar; do explode "$a" "$T/test-classes" test; done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FW" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$T/resources.ap_"

# Robolectric (binary resources mode) needs only the apk: it reads the compiled
# AndroidManifest.xml (Application, activities, theme) from inside it.
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
