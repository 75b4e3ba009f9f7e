#!/usr/bin/env bash
# Run by the build (antrun, generate-sources): puts each AAR's classes on the class paths,
# relocates dagger-android's support-library references to AndroidX, and links all resources
# with aapt into R classes and the resources apk that Robolectric loads.
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt $T/aapt
res=()
pkgs=(com.belrevia.bto.lib)
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  out=$T/classes
  [[ $n == androidx.test.* ]] && out=$T/test-classes
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"
    unzip -qo "$f" -d "$d"
    jar=$d/classes.jar
    if [[ $n == com.google.dagger.* ]]; then
      java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process build/jetify.rules "$jar" "$d/jetified.jar"
      jar=$d/jetified.jar
    fi
    for j in "$jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    # Debian's aapt v1 rejects three forms that these AARs use.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
# The stand-ins' own resources (stubs/res), with an R for each stand-in package that has some.
if [ -d stubs/res ]; then res+=(-S stubs/res); pkgs+=(com.dmgdesignuk.locationutils); fi
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -m -J $T/generated-sources/aapt -F $T/aapt/resources.ap_
# Robolectric lists an asset folder's subfolders from the apk's folder entries (Android finds them
# from the file paths); aapt writes none, so the assets go in again with their folders.
if [ -d src/main/assets ]; then jar --update --no-manifest --no-compress --file $T/aapt/resources.ap_ -C src/main assets; fi
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.belrevia.bto.toozos
PROPS
