#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom in generate-sources:
# unpack the AARs onto the class paths, make R and the resource apk with Debian's aapt2 and write
# Robolectric's test_config.properties.
set -euo pipefail
root=$(pwd)
t=$root/target
pkg=com.solvenor.cartoonme.artphotoeditor
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/aapt" "$t/unpacked"

unpack() { # $1 AAR folder, $2 class output
  for aar in "$1"/*/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$t/unpacked/$name
    [ "$dir/.done" -nt "$aar" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    rm -rf "$dir"/res/*-v3?
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # this aapt2 does not know <macro>: put each macro's text where it is used
      if grep -rqs '<macro ' "$dir/res"; then
        python3 - "$dir/res" <<'PY'
import os, re, sys
res = sys.argv[1]
macros = {}
for base, _, files in os.walk(res):
    for f in files:
        text = open(os.path.join(base, f), encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
for base, _, files in os.walk(res):
    for f in files:
        p = os.path.join(base, f)
        text = open(p, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(p, 'w', encoding='utf-8').write(new)
PY
      fi
      aapt2 compile --dir "$dir/res" -o "$dir/res.flata"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$dir/package"
    fi
    touch "$dir/.done"
  done
}
unpack "$t/aar" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"

# androidx.core declares android:attr/lStar (API 31), which the API-29 framework lacks
extra=$t/extra-android.apk
if [ ! -e "$extra" ]; then
  e=$t/extra-android && mkdir -p "$e/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$e/AndroidManifest.xml"
  cat > "$e/res/values/values.xml" <<'XML'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x0101064b"/></resources>
XML
  aapt package -f -x -M "$e/AndroidManifest.xml" -S "$e/res" -I "$framework" -F "$extra"
fi

# the app's resources, linked last over the libraries'
apk=$t/app-resources.ap_
inputs=$(find src/main/res src/main/AndroidManifest.xml src/main/assets "$t/unpacked" -newer "$apk" 2>/dev/null | head -1 || true)
if [ ! -e "$apk" ] || [ -n "$inputs" ]; then
  rm -rf "$t/app-res.flata" "$t/generated-sources/aapt"/*
  aapt2 compile --dir src/main/res -o "$t/app-res.flata"
  libs=() packages=()
  for d in "$t"/unpacked/*/; do
    if [ -e "$d/res.flata" ] && [[ "$d" != "$t/unpacked/monitor/" && "$d" != "$t/unpacked/espresso-idling-resource/" ]]; then
      libs+=(-R "$d/res.flata"); packages+=("$(cat "$d/package")")
    fi
  done
  assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt2 link -o "$apk" -I "$framework" -I "$extra" --manifest src/main/AndroidManifest.xml \
    --java "$t/generated-sources/aapt" --custom-package "$pkg" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --auto-add-overlay \
    "${libs[@]}" -R "$t/app-res.flata" "${assets[@]}"
fi

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_merged_assets=$root/src/main/assets
android_custom_package=$pkg
PROPS

