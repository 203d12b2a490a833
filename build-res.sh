#!/usr/bin/env bash
# Maven's generate-sources step: puts the unpacked AARs' classes into target/classes and compiles
# the app's resources with theirs through Debian's aapt. The app keeps its committed R class.
set -e
cd "$(dirname "$0")"
rm -rf target/r && mkdir -p target/r target/classes
res=() packages=()
for file in target/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d target/classes
    [ -d "$aar/res" ] || continue
    # aapt 1 reads only the older form of an id declaration.
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/r -F target/resources.ap_
rm target/r/main/irelease/com/irelease/R.java
