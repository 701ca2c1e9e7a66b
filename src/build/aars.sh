#!/usr/bin/env bash
# Puts the AAR dependencies into the Maven build: unpacks their classes into target/classes,
# collects their resources and package names, and has Debian's aapt make the R classes.
set -euo pipefail
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=()
pkgs=()
unpack() { # zip dest
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$(readlink -f "$1")"); fi
}
while IFS= read -r aar; do
    name=$(basename "$aar" .aar)
    d="$T/aar-x/$name"
    mkdir -p "$d"
    unpack "$aar" "$d"
    dest="$T/classes"
    case "$aar" in */androidx/test/*) dest="$T/test-classes" ;; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unpack "$j" "$dest"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done < <(find "$T/aars" -name '*.aar' | sort)
rm -rf "$T/classes/META-INF/"*.kotlin_module.tmp 2>/dev/null || true
extra=$(IFS=:; echo "app:${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$extra" -F "$T/resources.ap_"
