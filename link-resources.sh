#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes), mends the
# three forms in their resources that Debian's aapt rejects, and links the app's resources with
# theirs into target/generated-sources/r (R.java) and target/resources.ap_ (read by Robolectric).
# $1: the framework-res.apk to link against.
set -e
cd target
mkdir -p classes generated-sources/r
res="" packages=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d classes
    done
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I "$1" \
    -S ../src/main/res $res --extra-packages "${packages#:}" \
    -J generated-sources/r -F resources.ap_
