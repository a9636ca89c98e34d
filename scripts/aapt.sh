#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class output (androidx.test's on the test class path), and links the
# app's resources with theirs through Debian's aapt into the R classes and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=${T:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages that the code imports R from (com.huawei.idea.ideasharesdk.R is written by hand)
APP_PACKAGES="com.huawei.cloudlink com.huawei.cloudlink.resource com.huawei.hwmclink com.huawei.cloudlink.res unnamed lib.base.conf com.huawei.resource com.huawei.meeting com.huawei.conference com.huawei base.ui base.commonui.res app.core.res"
# Kotlin files in the build; the others wait as left out, like the Java files in pom.xml
KOTLIN="unnamed/Pair2.kt unnamed/CollectionArrays.kt com/huawei/cloudlink/cast/activity/CastMainActivity.kt unnamed/InMeetingEventSubscriber.kt"
rm -rf $T/aar $T/generated-sources/r $T/kotlin-src
mkdir -p $T/kotlin-src
for k in $KOTLIN; do mkdir -p $T/kotlin-src/$(dirname $k); cp src/main/java/$k $T/kotlin-src/$k; done
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r $T/no-sourcepath
res=(); assets=(); pkgs=($APP_PACKAGES)
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  unzip -q -o "$a" -d "$d"
  out=$T/classes
  case $n in monitor-*|tracing-*|espresso-*) out=$T/test-aar-classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d $out -x 'META-INF/*' 2>/dev/null || true
  done
  [ -d $d/assets ] && assets+=(-A $d/assets)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  [ -d $d/res ] || continue
  # What Debian's aapt (API 29) rejects: resource folders past v30, format= on android: attrs,
  # <id name=> tags, forward @id/ references.
  rm -rf $d/res/*-v3[1-9]* $d/res/*-v3[1-9]
  find $d/res -name '*.xml' -exec sed -i -E \
    -e 's/(<attr name="android:[^"]*")[^>]*format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
    -e 's/<id name=/<item type="id" name=/' \
    -e 's/"@id\//"@+id\//g' {} +
  res+=(-S $d/res)
done
[ -d src/main/assets ] && assets=(-A src/main/assets "${assets[@]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${assets[@]}" \
  -S src/main/res "${res[@]}" -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
