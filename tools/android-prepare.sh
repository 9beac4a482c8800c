#!/usr/bin/env bash
# Build step (run by pom.xml in generate-sources): unpacks the AndroidX AARs that Maven copied into
# target/aar, puts their classes on the class paths (test AARs into target/test-classes), and makes the
# R classes and the resource APK with Debian's aapt from src/main/res and the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x; mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
res=(-S src/main/res); pkgs=()
for f in $T/aar/all/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar-x/$n
  unzip -q -o "$f" -d "$d"
  dest=$T/classes; [ -e "$T/aar/main/$n.aar" ] || dest=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d $dest; done
  [ $dest = $T/classes ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then
    # this aapt reads neither <id name=".."/> nor the android:lStar attribute
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\s*\/>/d' {} +
    res+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.apk
