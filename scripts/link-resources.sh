#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes, or target/test-classes for test-only ones), links the app's and the libraries'
# resources with aapt into target/resources.ap_ and writes the libraries' R classes.
# Called by Maven in generate-sources; argument: the build directory.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aapt_jar=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
res_args=() packages=()
for scope in main test; do
  [ -d "$target/aar/$scope" ] || continue
  classes="$target/classes"; [ $scope = test ] && classes="$target/test-classes"
  for aar in "$target/aar/$scope"/*.aar; do
    dir="$target/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    (cd "$classes" && jar xf "$dir/classes.jar" && for j in "$dir"/libs/*.jar; do [ -f "$j" ] && jar xf "$j"; done; rm -rf META-INF/MANIFEST.MF)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # Spellings that aapt v1 rejects
      find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$aapt_jar" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
# The app's own R is the committed src/main/java/cn/landatix/zhko/R.java
rm "$target/generated-sources/r/cn/landatix/zhko/R.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cn.landatix.zhko
PROPS
