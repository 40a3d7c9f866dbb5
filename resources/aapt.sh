#!/usr/bin/env bash
# Unpacks the AARs Maven copied, fixes three constructs aapt v1 cannot read, runs aapt over the app's
# res and assets, and writes Robolectric's test_config.properties. Args: build dir, project root.
set -euo pipefail
build=$1; root=$(cd "$2" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aar=$build/aar; classes=$build/classes; gen=$build/gen-res/values
rm -rf "$aar" "$build/generated-sources/r" "$build/gen-res"
mkdir -p "$aar" "$classes" "$build/generated-sources/r" "$gen"
res_args=(); packages=com.welnorex.rdr2.shared
for f in "$build"/aars/*.aar; do
  d=$aar/$(basename "$f" .aar); unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages=$packages:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done
# aapt v1: <id name=""/> is unknown, a redefined android: attr may not carry format=, and material's
# layouts use @id/x before their @+id/x.
find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$aar" --include='*.xml' | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$gen/aar_ids.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${res_args[@]}" -S "$build/gen-res" \
  -A "$root/src/main/assets" -J "$build/generated-sources/r" \
  --custom-package com.welnorex.rdr2 --extra-packages "$packages" -F "$build/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.welnorex.rdr2
PROPS
