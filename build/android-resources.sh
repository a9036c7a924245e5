#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path, res for aapt) and makes R.java
# for the app and every library package, plus the resources.ap_ that Robolectric loads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
frame=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$frame" ]; then
  echo "aapt and android-framework-res are needed: apt-get install aapt android-framework-res" >&2
  exit 1
fi
mkdir -p "$target/aar" "$target/lib-classes" "$target/lib-test-classes"

unpack() { # aar, classes dir
  local aar="$1" dest="$target/aar/$(basename "$1" .aar)"
  if [ ! -f "$dest/.unpacked" ]; then
    rm -rf "$dest"; mkdir -p "$dest"
    unzip -qo "$aar" -d "$dest"
    for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' >/dev/null 2>&1 || [ $? = 11 ]
    done
    if [ -d "$dest/res" ]; then # old aapt: lStar becomes a local attr, <id name=""/> an item
      grep -rl 'lStar\|<id name=' "$dest/res" --include='*.xml' | while read -r f; do
        sed -i -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' \
               -e '/android:lStar/d' \
               -e 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#g' "$f"
      done
    fi
    touch "$dest/.unpacked"
  fi
  echo "$dest"
}

dirs=()
for aar in "$target"/aars/*.aar; do dirs+=("$(unpack "$aar" "$target/lib-classes")"); done
if [ -d "$target/test-aars-all" ]; then
  for aar in "$target"/test-aars-all/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] && continue
    dirs+=("$(unpack "$aar" "$target/lib-test-classes")")
  done
fi

# the output folders start from the libraries' classes alone, so no class of a file that left the
# build (or was renamed) lingers there and hides a missing class
for out in classes test-classes; do
  rm -rf "$target/$out" && cp -a "$target/lib-$out" "$target/$out"
done

res=() pkgs=()
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && app_res+=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res[@]}" \
  -I "$frame" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
