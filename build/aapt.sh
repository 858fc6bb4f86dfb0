#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), makes R and the resource APK with Debian's aapt, and tells Robolectric where
# they are.
set -euo pipefail
target=$(cd "$1" && pwd)
root=$(pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    # androidx.test's AARs are test dependencies: surefire adds monitor to the test class path
    if [ -f "$dir/classes.jar" ] && [[ "${dir##*/}" != androidx.test.* ]]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar")
    fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" -F "$target/app.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.constraint:android.support.compat:android.support.coordinatorlayout:android.support.transition:android.support.v7.cardview:com.obviro.libad:com.obviro.permission:com.prolificinteractive.materialcalendarview
{
    echo "android_resource_apk=$target/app.ap_"
    echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
    echo "android_custom_package=com.lorrano.fit_android"
    if [ -d src/main/assets ]; then echo "android_merged_assets=$root/src/main/assets"; fi
} > "$target/test-classes/com/android/tools/test_config.properties"
