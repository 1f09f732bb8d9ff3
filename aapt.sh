#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar (their classes
# onto the class path of their scope), then links the app's, the stubs' and the AARs' resources with aapt into
# target/resources.ap_ and the R classes into target/generated-sources/r.
set -e
cd target
rm -rf aar-x generated-sources/r && mkdir -p aar-x classes test-classes generated-sources/r
res=() pkgs=com.yynet.currency
for aar in aar/*/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [[ $aar == aar/test/* ]]; then
    unzip -qo "$dir/classes.jar" -d test-classes
    continue
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ../stubs/res "${res[@]}" \
  --extra-packages "$pkgs" -J generated-sources/r -F resources.ap_
