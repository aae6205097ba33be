#!/bin/bash
# Puts the AARs that Maven copied into target/aar (target/aar-test for the tests) on the class
# paths, and makes R for the app and for each AAR with Debian's aapt (target/r, target/resources.ap_).
set -e
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*.aar; do
  dir=x/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d classes; done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$dir/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
for aar in aar-test/*.aar; do mkdir -p x/test && unzip -qo "$aar" classes.jar -d x/test && unzip -qo x/test/classes.jar -d test-classes; done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
