#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) from the project directory, after
# maven-dependency-plugin copied the AARs to target/aar/{main,test}. It
#  - unpacks each AAR and puts its classes.jar (and libs/*.jar) contents on the class path:
#    main AARs -> target/classes, test-only AARs (androidx.test:monitor, ...) -> target/test-classes
#  - makes library res/ digestible for aapt 1 (API 29 framework-res.apk)
#  - runs aapt: the app R.java + the binary resources apk; small R stubs for each library package
#  - writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

# the app's sources, less the first-commit files still out of the build (tools/out-of-build.txt)
rm -rf $T/app-src; cp -r src/main/java $T/app-src
{ grep -v '^#' tools/out-of-build.txt || :; } | while read -r f; do [ -n "$f" ] && rm -f "$T/app-src/$f"; done

RES=() PKGS=() JETIFY=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p $dest
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/x/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $dest
      # pre-AndroidX code (SmartRefreshLayout 2.1.0): rewritten by tools/Jetify.java below
      [ -f "$j" ] && [ "$(unzip -p "$j" | grep -acE 'android/support/(annotation|design|v4/(view|widget|content|app/Fragment)|v7)')" != 0 ] && JETIFY+=("$j")
    done
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
      # aapt 1 vs. resources written for aapt2 / newer platforms:
      find "$d/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +  # API 30+ only
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +   # forward @id references
      # android:lStar (API 31, core 1.7+): drop it from the ColorStateListItem styleable; core's own
      # lStar attr stays, and R gets an alias field for it below. (The only color XMLs that use
      # android:lStar are in color-v31, deleted above.)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
      # aapt2 <macro name="m">?attr/x</macro> (material 1.9+): inline @macro/m, drop the definitions
      find "$d/res" -path '*/values/*.xml' -exec sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([^a-z0-9_])|\2\\1|g#p' {} + > $T/aar/macros.sed
      if [ -s $T/aar/macros.sed ]; then
        grep -rl '@macro/' "$d/res" | xargs -r sed -i -E -f $T/aar/macros.sed || :
        find "$d/res" -path '*/values/*.xml' -exec sed -i '/<macro name=/d' {} +
      fi
      RES+=(-S "$d/res")
    fi
  done
  rm -rf $dest/module-info.class $dest/META-INF/versions
  [ ${#JETIFY[@]} -gt 0 ] && java "$(dirname "$0")/Jetify.java" $dest "${JETIFY[@]}"; JETIFY=()
done

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
# the first -S wins: app res/ first, then the libraries
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_
# Library code reads its own <package>.R$<type>.<name>. Instead of aapt --extra-packages (one
# full copy of R.java per library: ~2.4 MB each, slow javac) every library R$<type> extends the
# app's (static fields resolve through superclasses), so the app R's classes are made non-final.
R=$T/generated-sources/r/${APP//.//}/R.java
sed -i 's/public static final class /public static class /' $R
# core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar: alias it
# to the index of the local lStar attr (the android: one was dropped above)
sed -i -E 's/^( *)public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \3;/' $R
TYPES=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' $R)
# "$@": in-tree packages (not libraries) whose code reads <package>.R, e.g. com.hjq.base
for p in $(printf '%s\n' "${PKGS[@]}" "$@" | grep -v -x -e '' -e "$APP" | sort -u); do
  mkdir -p $T/generated-sources/r/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } > $T/generated-sources/r/${p//.//}/R.java
done

# Robolectric (binary resources) reads this from the test class path
cfg=$T/test-classes/com/android/tools; mkdir -p $cfg
cat > $cfg/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
CFG
echo "aar.sh: $(( ${#RES[@]} / 2 )) library res dirs, $(printf '%s\n' "${PKGS[@]}" | sort -u | grep -c .) library packages"
