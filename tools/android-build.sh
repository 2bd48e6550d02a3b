#!/usr/bin/env bash
# The Android build steps that Maven lacks, run by exec-maven-plugin in generate-sources:
# unpacks the AARs that maven-dependency-plugin copied to target/aars, compiles and links the
# resources with Debian's aapt2, writes the R classes, and writes the test_config.properties
# that Robolectric reads.
# usage: tools/android-build.sh <android-all jar>
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
T=$ROOT/target
W=$T/android
ALL=$1
FW=/usr/share/android-framework-res/framework-res.apk
PKG=au.com.garveria.nsmobile
rm -rf "$W"
mkdir -p "$W/aar" "$W/flat" "$W/rtxt" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/tmp"

# 1. AARs: classes.jar and libs/*.jar into target/classes (main scope) or target/test-classes
#    (test only); the resources of main-scope AARs are compiled for the link below.
overlays=()
for scope in main test; do
  out=$T/classes
  [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$T/aars/main/$name.aar" ] && continue
    d=$W/aar/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$W/flat/$name.zip"
      overlays+=(-R "$W/flat/$name.zip")
    fi
    if [ -s "$d/R.txt" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      cat "$d/R.txt" >> "$W/rtxt/$pkg"
    fi
  done
done

# 2. Debian's framework-res.apk is API 29; AndroidX resources name newer framework symbols. Those
#    that android-all (API 35) has and the apk lacks go into a small apk of package "android",
#    with their real ids, given to the link as a second -I.
aapt2 dump resources "$FW" | awk '$1 == "resource" {print $3}' | sort -u > "$W/fw-names"
S=$W/fwstub
mkdir -p "$S/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$S/AndroidManifest.xml"
{
  echo '<resources>'
  for type in attr bool color dimen drawable id integer string style; do
    javap -constants -cp "$ALL" "android.R\$$type" 2>/dev/null |
      sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);.*/\1 \2/p' |
      while read -r field id; do
        name=$field
        [ "$type" = style ] && name=${field//_/.}
        grep -qxF "$type/$name" "$W/fw-names" && continue
        printf '<public type="%s" name="%s" id="0x%08x"/>' "$type" "$name" "$((id & 0xffffffff))"
        case $type in
          attr) echo "<attr name=\"$name\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"/>" ;;
          bool) echo "<bool name=\"$name\">false</bool>" ;;
          color|drawable) echo "<$type name=\"$name\">#000</$type>" ;;
          dimen) echo "<dimen name=\"$name\">0dp</dimen>" ;;
          id) echo "<item type=\"id\" name=\"$name\"/>" ;;
          integer) echo "<integer name=\"$name\">0</integer>" ;;
          string) echo "<string name=\"$name\">$name</string>" ;;
          style) echo "<style name=\"$name\"/>" ;;
        esac
      done
  done
  echo '</resources>'
} > "$S/res/values/public.xml"
aapt2 compile --dir "$S/res" -o "$S/res.zip"
aapt2 link --manifest "$S/AndroidManifest.xml" -o "$W/fwstub.apk" "$S/res.zip"

# 3. The app's resources, linked last over the AARs'; assets go into the apk for Robolectric.
aapt2 compile --dir "$ROOT/src/main/res" -o "$W/flat/app.zip"
aapt2 link -I "$FW" -I "$W/fwstub.apk" --manifest "$ROOT/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$W/flat/app.zip" -A "$ROOT/src/main/assets" \
  --java "$T/generated-sources/r" --extra-packages "$PKG.common" \
  --output-text-symbols "$W/R.txt" -o "$W/resources.apk"

# 4. One R class per AAR package, its entries from the AAR's R.txt, the ids from the link.
for f in "$W"/rtxt/*; do
  [ -e "$f" ] || continue
  pkg=$(basename "$f")
  [ -e "$ROOT/src/main/java/${pkg//.//}/R.java" ] && continue
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want && !(($2 " " $3) in done) {
      done[$2 " " $3] = 1
      if ($1 == "int[]") { v = substr($0, index($0, "{")); line = "int[] " $3 " = " v ";" }
      else line = "int " $3 " = " $4 ";"
      body[$2] = body[$2] "    public static " line "\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' "$f" "$W/R.txt" > "$T/generated-sources/r/${pkg//.//}/R.java"
done

# 5. Where Robolectric finds the manifest, the resource apk and the package.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$W/resources.apk
android_custom_package=$PKG
PROPS
