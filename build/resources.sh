#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the androidx aars that Maven copied to target/aars,
# puts their classes on the classpath, compiles the app's and their resources with Debian's aapt
# into R classes and a resource apk, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
packages=com.dalderen.compass
for aar in "$t"/aars/*/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -q "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    if [ -d "$d/res" ]; then
        # aapt 1 can't read these aapt 2 forms.
        find "$d/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        res+=(-S "$d/res")
    fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
done
# aapt 1 has no navigation resource type: the graphs go in as xml.
rm -rf "$t/res" && cp -r src/main/res "$t/res"
for dir in "$t"/res/navigation*; do
    [ -d "$dir" ] && mv "$dir" "${dir/navigation/xml}"
done
grep -rl '@navigation/' "$t/res" | xargs -r sed -i 's#@navigation/#@xml/#g'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S "$t/res" "${res[@]}" \
    -J "$t/generated-sources/r" -F "$t/app-resources.ap_" --extra-packages "$packages"
javac -nowarn -d "$t/classes" $(find "$t/generated-sources/r" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app-resources.ap_
android_custom_package=com.cydevex.GpsSmartcompass
EOF
