#!/bin/bash
# Build step for Android code under Maven (see README): unpacks each AAR's classes onto the class path and makes
# every R class and the resource APK (resources.ap_) with Debian's aapt from src/main/res and the AARs' res.
set -e
T=$1
cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-x" "$T/generated-sources/r"
unpack() { # aar, folder its classes go to
  local d="$T/aar-x/$(basename "$1" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$1" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -qo "$d/classes.jar" -d "$d/classes"
      python3 build/fix-aar-classes.py "$d/classes"
      cp -r "$d/classes/." "$2"
    fi
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    [ -d "$d/res" ] && python3 build/fix-aar-res.py "$d/res"
  fi
  echo "$d"
}
for a in "$T"/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes" >/dev/null; done
pkgs=com.synolor.common:com.synolor.framework:com.xiao.question:cn.jzvd
res=()
for a in "$T"/aar/*.aar; do
  d=$(unpack "$a" "$T/classes")
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$T/resources.ap_"
# The assets go into the resource APK, where Robolectric reads them (aapt -A rejects non-ASCII asset names).
jar --update --file "$T/resources.ap_" --no-manifest --no-compress -C src/main assets
# The EPUB reader page (kindle/reader.html) loads epub.js and JSZip, which npm serves: their dist files join the assets.
k="$T/npm/assets/kindle"
if [ ! -f "$k/epub.min.js" ]; then
  mkdir -p "$k"
  (cd "$T/npm" && npm pack -q epubjs@0.3.93 jszip@3.10.1 >/dev/null)
  tar -xzOf "$T/npm/jszip-3.10.1.tgz" package/dist/jszip.min.js > "$k/jszip.min.js"
  tar -xzOf "$T/npm/epubjs-0.3.93.tgz" package/dist/epub.min.js > "$k/epub.min.js"
fi
jar --update --file "$T/resources.ap_" --no-manifest --no-compress -C "$T/npm" assets
