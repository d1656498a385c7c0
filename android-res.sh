#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the build's classpath
# (target/classes), and runs Debian's aapt once over the app's and the libraries' resources:
# R.java for every package goes to target/generated-sources/r, the resource apk to target/resources.ap_.
set -euo pipefail
base=$1; build=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
gen=$build/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$build/classes" "$build/aar-res"
res_args=(-S "$base/src/main/res")
extra=com.bytedance.labcv.bytedcertsdk
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$build/aar-res/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qqo "$aar" 'classes.jar' 'libs/*.jar' AndroidManifest.xml R.txt 'res/*' -d "$dir" || [ $? -eq 11 ]
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'META-INF/maven/*' 'META-INF/versions/*' 'META-INF/*.version' -d "$build/classes"
    done
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    extra=$extra:$p
  fi
done
aapt package -f --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${res_args[@]}" --extra-packages "$extra" -m -J "$gen" -F "$build/resources.ap_"
cfg=$build/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=$pkg
EOF
