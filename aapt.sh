#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/, puts their classes on the class path, compiles
# the resources with aapt into R classes and a resource apk, and tells Robolectric where they are.
set -euo pipefail
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for a in $t/aars/*.aar $t/test-aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  out=$t/classes
  case $a in $t/test-aars/*) out=$t/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
  done
  if [ -d "$d/res" ] && [ $out = $t/classes ]; then
    # aapt1 does not know the <id name="..."/> shorthand.
    find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.daldevia.pubgStickersForWhatsApp
END
