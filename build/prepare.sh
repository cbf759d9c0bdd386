#!/bin/bash
# Unpacks the AARs, runs aapt, writes library R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
B=$PWD; T=target; A=$T/aar; U=$T/aar-x; G=$T/generated-sources/r
if [ ! $U/.ok -nt pom.xml ] || [ ! $U/.ok -nt build/prepare.sh ]; then
  rm -rf $U; mkdir -p $U $T/classes $T/test-classes
  for f in $A/test/*.aar; do
    n=$(basename "$f" .aar); d=$U/$n; unzip -qo "$f" -d "$d"
    o=$T/test-classes; [ -e $A/main/$n.aar ] && o=$T/classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $o; fi; done
    [ $o = $T/classes ] || rm -rf "$d/res"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]*") +format="[^"]*"#\1#g; s#<attr format="[^"]*" +name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch $U/.ok
fi
S=(); for d in $U/*/res; do if [ -d "$d" ]; then S+=(-S "$d"); fi; done
rm -rf $G $T/rtxt $T/assets; mkdir -p $G $T/rtxt $T/assets
[ ! -d src/main/assets ] || cp -r src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay -J $G -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk --output-text-symbols $T/rtxt -F $T/resources.ap_
for d in $U/*/; do
  if [ -s "$d/R.txt" ]; then echo "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1) $d/R.txt"; fi
done | sort | awk '{f[$1]=f[$1]" "$2} END{for(p in f) print p f[p]}' | while read -r p fs; do
  o=$G/${p//.//}; mkdir -p $o; awk -v P=$p -f build/r.awk $T/rtxt/R.txt $fs > $o/R.java
done
C=$T/test-classes/com/android/tools; mkdir -p $C
printf 'android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obdevio.app\n' \
  "$B/src/main/AndroidManifest.xml" "$B/$T/assets" "$B/$T/resources.ap_" > $C/test_config.properties
