#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources) with the AARs as one ':'-separated list:
# unpacks each AAR's classes into target/classes, then has Debian's aapt make R for the app and
# for every AAR with resources, and the resource package target/app.apk that Robolectric reads.
set -euo pipefail
mkdir -p target/classes target/aar target/r
res=() pkgs=()
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J target/r -F target/app.apk
javac -nowarn -d target/classes $(find target/r -name R.java)
