#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin:copy-dependencies has copied every AAR to target/aar/{main,test}/*.aar.
#  1. explodes each AAR to target/aar/{main,test}/<name>/ and puts its classes.jar
#     (and libs/*.jar) on the class path by extracting it into target/classes (main AARs)
#     or target/test-classes (test-scope AARs, e.g. androidx.test:monitor from Robolectric);
#  2. runs Debian's aapt over the app's res/ plus every AAR's res/ (as overlays) and writes
#     R.java for the app package and for every AAR package (--extra-packages), plus the
#     binary resource package target/resources.ap_ that Robolectric loads
#     (android_resource_apk in com/android/tools/test_config.properties).
set -euo pipefail

AAPT=${AAPT:-/usr/bin/aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

for f in "$AAPT" "$FRAMEWORK_RES"; do
  [ -e "$f" ] || { echo "missing $f: apt-get install -y aapt android-framework-res" >&2; exit 1; }
done

unzip_to() { # $1 = zip/jar/aar, $2 = destination dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")   # the JDK's jar reads any zip
  fi
}

# --- 1. explode AARs, put their classes on the class path ------------------
explode() { # $1 = dir holding *.aar, $2 = class dir, $3 = dir whose AARs to skip
  local root=$1 dest=$2 skip=${3:-} aar dir jar
  [ -d "$root" ] || return 0
  for aar in "$root"/*.aar; do
    [ -f "$aar" ] || continue
    # target/aar/test holds every AAR (all scopes); only the test-only ones go to test-classes
    [ -n "$skip" ] && [ -f "$skip/$(basename "$aar")" ] && continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      unzip_to "$aar" "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip_to "$jar" "$dest"
      done
      touch "$dir"
    fi
  done
}
explode "$TARGET/aar/main" "$TARGET/classes"
explode "$TARGET/aar/test" "$TARGET/test-classes" "$TARGET/aar/main"

# --- 2. aapt ---------------------------------------------------------------
# The first -S wins; the AARs' res/ are overlays (--auto-add-overlay adds what only they have).
args=(-S "$BASEDIR/src/main/res")
# the ad SDK com.example.taodousdk lives in this app and uses the app's resources through its own R
pkgs=(com.example.taodousdk)
for dir in "$TARGET"/aar/main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# aapt (v1) takes one -A: merge the AARs' assets/ and then the app's (the app wins) into one dir
ASSETS=$TARGET/merged-assets
rm -rf "$ASSETS" && mkdir -p "$ASSETS"
for dir in "$TARGET"/aar/main/*/assets "$BASEDIR/src/main/assets"; do
  [ -d "$dir" ] && cp -R "$dir/." "$ASSETS/"
done
[ -n "$(ls -A "$ASSETS")" ] && args+=(-A "$ASSETS")

rm -rf "$GEN" && mkdir -p "$GEN"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  -F "$APK"

echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(stat -c %s "$APK") bytes in $APK"
