#!/usr/bin/env bash
# Unzips the AARs/apklibs that Maven copied, then runs Debian's aapt over the app's res and
# every library's res: R.java for the app and each library package (same ids), and the
# resources apk that Robolectric loads in binary resources mode.
# usage: aapt-gen.sh BASEDIR BUILD_DIR [FRAMEWORK_RES_APK]
set -euo pipefail
BASEDIR=${1:?basedir}
BUILD=${2:?build dir}
FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
GEN=$BUILD/generated-sources/r
OUT=$BUILD/aapt

extract() {  # extract ZIP DIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1"); fi
}
unpack_all() {  # unpack_all FROM_DIR TO_DIR [EXT]
  local from=$1 to=$2 ext=${3:-aar} f name
  [ -d "$from" ] || return 0
  mkdir -p "$to"
  for f in "$from"/*."$ext"; do
    [ -e "$f" ] || continue
    name=$(basename "$f" ."$ext")
    if [ ! -d "$to/$name" ] || [ "$f" -nt "$to/$name" ]; then
      rm -rf "$to/$name"; extract "$f" "$to/$name"; touch "$to/$name"
    fi
  done
}
unpack_all "$BUILD/aar-files/main" "$BUILD/aars"
unpack_all "$BUILD/aar-files/test" "$BUILD/test-aars"
unpack_all "$BUILD/aar-files/main" "$BUILD/apklibs" apklib

manifest_package() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

APP_PKG=$(manifest_package "$MANIFEST")
res_args=(); extra_pkgs=()
for libs in "$BUILD/aars" "$BUILD/apklibs"; do
  [ -d "$libs" ] || continue
  for aar in "$libs"/*/; do
    aar=${aar%/}
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res" 2>/dev/null)" ]; then res_args+=(-S "$aar/res"); fi
    if [ -f "$aar/AndroidManifest.xml" ]; then
      pkg=$(manifest_package "$aar/AndroidManifest.xml")
      if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then extra_pkgs+=("$pkg"); fi
    fi
  done
done
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"
extra_args=()
[ ${#extra_pkgs[@]} -gt 0 ] && extra_args=(--extra-packages "$(IFS=:; echo "${extra_pkgs[*]}")")
app_res_args=()
[ -d "$APP_RES" ] && app_res_args=(-S "$APP_RES")
# app res first (it wins); --auto-add-overlay adds the library res
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${app_res_args[@]}" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" "${extra_args[@]}" -F "$OUT/resources.ap_"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"     # Robolectric reads the manifest as text
echo "aapt: R for $APP_PKG + ${#extra_pkgs[@]} library packages; $OUT/resources.ap_"
