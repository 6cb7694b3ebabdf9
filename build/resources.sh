#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml): puts each AAR's classes.jar into
# target/classes, makes R and the resource APK with Debian's aapt, tells Robolectric where they
# are, and builds the native engine stand-in (stubs/native) with gcc.
# $1: the JDK's home (for the JNI headers).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
jdk="$1"
pkg=com.companyname.TrenchAssault
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/native" "$target/test-classes/com/android/tools"

res_args=()
packages="ru.evtatia.sdk.auth:com.tapjoy.sdk"
for file in "$target"/aars/*.aar; do
    aar="${file%.aar}"
    rm -rf "$aar" && unzip -qo "$file" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$aar" 2>/dev/null || true
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$aar/res" ]; then
        # aapt 1 rejects <id name="..."/> in value files.
        find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$aar/res")
        p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
        [ -n "$p" ] && packages="$packages:$p"
    fi
done

aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS

gcc -shared -fPIC -O1 -I"$jdk/include" -I"$jdk/include/linux" "$base/stubs/native/engine.c" -o "$target/native/libengine.so"
