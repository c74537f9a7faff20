#!/usr/bin/env bash
# Called by Maven at generate-sources (see pom.xml). With the AARs that maven-dependency-plugin
# copied to TARGET/aars/{main,test}, it:
#  1. unpacks each AAR's classes.jar and libs/*.jar into TARGET/classes (test AARs: TARGET/test-classes),
#     leaving out the libraries' own R classes (aapt writes them anew below);
#  2. compiles src/main/res and every AAR's res/ with Debian's aapt against the API 29 framework,
#     writing R for the app and for each library package into TARGET/generated-sources/r and the
#     resources apk into TARGET/resources.ap_;
#  3. copies src/main/java and stubs/java to TARGET/main-java and TARGET/stubs-java, without the
#     files that pom.xml's excluded.sources names;
#  4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
TARGET=$1
EXCLUDED=${2:-}
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
UNPACKED=$TARGET/aar-unpacked
mkdir -p "$UNPACKED" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

unpack() { # aar dest-classes
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$UNPACKED/$name
  if [ ! -f "$dir/.done" ] || [ ! -f "$dest/.aar-$name" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' '*/R.class' '*/R$*.class' 2>/dev/null || [ $? -eq 11 ]
      # Kotlin finds a library's top-level functions (viewModelScope, toColorInt) through its module file
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || [ $? -eq 11 ]
    done
    fix_res "$dir"
    touch "$dir/.done" "$dest/.aar-$name"
  fi
}

fix_res() { # rewrites of a library's res/ that aapt v1 needs
  local dir=$1
  [ -d "$dir/res" ] || return 0
  find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  if [ -f "$dir/R.txt" ]; then
    mkdir -p "$dir/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
      awk '$1=="int" && $2=="id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' "$dir/R.txt"
      echo '</resources>'; } > "$dir/res/values/zz_aar_ids.xml"
  fi
}

RES_ARGS=(-S "$BASE/src/main/res")
[ -d "$BASE/stubs/res" ] && RES_ARGS+=(-S "$BASE/stubs/res")
PACKAGES=(com.jallenia.ad com.jallenia.tools)
for aar in "$TARGET"/aars/main/*.aar; do
  unpack "$aar" "$TARGET/classes"
  dir=$UNPACKED/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
for aar in "$TARGET"/aars/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$TARGET/test-classes"
done

rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  --custom-package com.countdownfy.chamberlain \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_"

# 3. the sources: src/main/java and stubs/java less the files pom.xml leaves out by name
# (an entry starting with stubs/ names a file of stubs/java instead)
rm -rf "$TARGET/main-java" "$TARGET/stubs-java"; cp -r "$BASE/src/main/java" "$TARGET/main-java"
mkdir -p "$BASE/stubs/java"; cp -r "$BASE/stubs/java" "$TARGET/stubs-java"
for f in $EXCLUDED; do
  case $f in stubs/java/*) rm -f "$TARGET/stubs-java/${f#stubs/java/}" ;; *) rm -f "$TARGET/main-java/$f" ;; esac
done

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.countdownfy.chamberlain
EOF
