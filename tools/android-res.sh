#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to
# target/aar/main/*.aar (compile+runtime scope) and target/aar/test/*.aar (all scopes).
#  1. unzips each AAR to target/aar/<scope>/<artifactId>-<version>/
#  2. classes.jar (+ libs/*.jar) of each main AAR -> target/classes (javac, kotlinc, surefire
#     all see that directory); of each test-only AAR (e.g. androidx.test:monitor) -> target/test-classes
#  3. aapt (v1, Debian) compiles src/main/res + every AAR's res/ into target/resources.ap_
#     (Robolectric's binary resources) and writes R.java for the app package and, through
#     --extra-packages, for every AAR's package (same ids everywhere).
# usage: android-res.sh <basedir> <build-dir> <app-package>
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# up to date? (so that an unchanged tree does not regenerate R.java and recompile everything)
STAMP=$OUT/classes/.android-res.stamp
if [ -f "$STAMP" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] &&
   [ -z "$(find "$BASE/src/main/res" "$BASE/stubs" "$MANIFEST" "$OUT"/aar/*/*.aar "$0" -newer "$STAMP" -print -quit)" ]; then
  exit 0
fi

mkdir -p "$OUT/classes" "$OUT/test-classes"
rm -rf "$GEN"; mkdir -p "$GEN"

# AAR values written by AGP/aapt2 that aapt v1 rejects:
#  <id name="x"/>                      -> "error: Found tag id where item is expected"
#  <attr format=".." name="android:x"/> in a declare-styleable
#                                      -> "error: Attribute "android:x" has already been defined"
fix_values() {
  local f
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    perl -0pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
                  s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
                  s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g' "$f"
  done
}

# <aar> <classes-dest>: unzip the AAR once (fixing its values), then its jars into the classes dir
explode() {
  local a=$1 d=${1%.aar} j
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$a" -d "$d"; fix_values "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

res_args=(-S "$BASE/src/main/res")
pkgs=()
# the consent library in stubs/ reads its own R (package e.a.a.a)
[ -d "$BASE/stubs/res" ] && res_args+=(-S "$BASE/stubs/res") && pkgs+=(e.a.a.a)
for a in "$OUT"/aar/main/*.aar; do
  explode "$a" "$OUT/classes"
  d=${a%.aar}
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res"); pkgs+=("$pkg")
  elif [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -aq "${pkg//.//}/R\\$"; then
    pkgs+=("$pkg")   # no res/ of its own, but its code reads its R class
  fi
done
for a in "$OUT"/aar/test/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$OUT/aar/main/$(basename "$a")" ] || explode "$a" "$OUT/test-classes"
done

# aapt v1 fails on a layout that references an id (@id/x) declared further down or in another
# file ("No resource found that matches the given name (at '...' with value '@id/x')"):
# declare every id used anywhere as a lowest-priority resource.
IDS=$OUT/aapt-ids/res/values
rm -rf "$OUT/aapt-ids"; mkdir -p "$IDS"
for ((i = 1; i < ${#res_args[@]}; i += 2)); do
  find "${res_args[i]}" -name '*.xml' ! -path '*/values*' -print0
done | xargs -0 grep -ohE '@\+?id/[A-Za-z0-9_.]+' | sed -E 's/^@\+?id\///' | sort -u |
  awk 'BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
       { print "    <item type=\"id\" name=\"" $0 "\"/>" }
       END { print "</resources>" }' > "$IDS/aapt_ids.xml"
res_args+=(-S "$OUT/aapt-ids/res")

extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)
echo "aapt: $((${#res_args[@]} / 2)) res dirs, R for $PKG + ${#pkgs[@]} library packages"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$OUT/resources.ap_"
touch "$STAMP"
