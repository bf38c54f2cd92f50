#!/bin/bash
# Unpacks each AAR's classes into the class output, then links all resources with aapt into R.java and an APK of resources.
set -e
T=target; mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r src/main/res
res=(); pk=()
for f in $T/aar/*.aar; do
  d=${f%.aar}; mkdir -p $d; (cd $d && unzip -qo ../$(basename $f))
  case $d in *monitor*|*espresso*) dest=$T/test-classes;; *) dest=$T/classes;; esac
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $dest
  # The old support libraries are there for Glide 3's class references only; their resources are AndroidX's again.
  case $d in */support-*|*/exifinterface-*|*/runtime-1.1.1|*/viewmodel-1.1.1) continue;; esac
  # aapt v1 refuses a format given again to a framework attribute (constraintlayout 2.x): drop those formats.
  [ -f $d/res/values/values.xml ] && sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' $d/res/values/values.xml
  if [ -d $d/res ]; then res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
# The guide app's empty database ships as an asset, built from its schema, beside the app's own assets.
mkdir -p $T/assets && rm -f $T/assets/XCODB.db
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
python3 -c 'import sqlite3,sys; sqlite3.connect(sys.argv[1]).executescript(open(sys.argv[2]).read())' $T/assets/XCODB.db src/main/sql/XCODB.sql
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages com.welvelia.zaldevel:$(IFS=:; echo "${pk[*]}") -F $T/resources.ap_ 2>&1 | { grep -v libpng || true; }
[ ${PIPESTATUS[0]} -eq 0 ]
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zaldevel
P
