#!/usr/bin/env bash
# Unpacks the AARs (their classes onto one folder for the class paths), patches the unpacked library
# res for API 29's aapt, then runs Debian's aapt (v1): R.java for the app's packages and every
# library package with resources, and the resource APK that Robolectric's binary mode reads.
# Usage: aapt.sh <target dir> <app R packages, colon-separated>
set -euo pipefail
target=$1; packages=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/aar-classes" "$base/src/main/assets"
for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/aar-classes" || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$target/aar-classes"; done
  if [ -d "$d/res" ]; then
    # API 29's framework has no lStar and no system_* colours (values-v31 and later).
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i '/<attr name="android:lStar"/d' {} +
    python3 "$base/build/patch-res.py" "$d/res"
  fi
done
libpkgs=$(for f in "$aars"/*/R.txt; do
  [ -s "$f" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$(dirname "$f")/AndroidManifest.xml" | head -1
done | sort -u | paste -sd: -)
res=()
for d in "$aars"/*/res; do res+=(-S "$d"); done
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
set +e
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$base/src/main/assets" \
  -J "$gen" -F "$target/res.apk" \
  --extra-packages "$packages:$libpkgs" 2>&1 | { grep -v -e 'nothing matches overlay' -e '^$' || true; }
rc=${PIPESTATUS[0]}
[ "$rc" = 0 ] && python3 "$base/build/patch-res.py" --r "$gen"
exit "$rc"
