#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts that Maven cannot handle itself:
# puts the AARs' classes on the class path (target/classes), links the app's resources with
# the AARs' resources through Debian's aapt (R.java for the app and every library package,
# and the resource package that Robolectric reads), and tells Robolectric where they are.
set -eu
target=${1:-target}
x=$target/aar-x
mkdir -p "$x" "$target/classes/com/android/tools" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d=$x/$name
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither the <id name=".."/> shorthand nor android:lStar (API 31).
    grep -rl '<id ' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    grep -rl 'android:lStar' "$d/res" | xargs -r sed -i '/android:lStar/d'
  fi
  touch "$d/.done"
done
args=(); pkgs=()
for d in "$x"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.doramasbr.tv
PROPS
