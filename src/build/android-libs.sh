#!/bin/bash
# Turn the AARs that Maven copied to $T/aars into: classes in $T/classes, res dirs for aapt, and R classes.
# usage: android-libs.sh TARGET_DIR MANIFEST APP_RES FRAMEWORK_APK_OR_JAR GEN_DIR OUT_AP_
set -euo pipefail
T=$1; MANIFEST=$2; APP_RES=$3; FRAMEWORK=$4; GEN=$5; OUT=$6
rm -rf "$T/aar-x" "$GEN"; mkdir -p "$T/aar-x" "$T/classes" "$GEN" "$(dirname "$OUT")"
S=(); PKGS=(); RTXT=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); d="$T/aar-x/$n"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  # AAR classes become part of the module output (always on compile + test class path)
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
  # Kotlin finds top-level functions (core-ktx, compose, ...) through the module files in META-INF
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) does not know some aapt2-only forms (<id/>, <macro/>, format= on android: attrs)
    python3 "$(dirname "$0")/aapt1-compat.py" "$d/res"
    S+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -f "$d/R.txt" ] && RTXT+=("${PKGS[-1]}=$d/R.txt")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
# the app's assets (src/main/assets, beside the manifest) go into the resource apk
ASSETS="$(dirname "$MANIFEST")/assets"; [ -d "$ASSETS" ] || ASSETS=""
aapt package -f -m --auto-add-overlay -J "$GEN" -M "$MANIFEST" -S "$APP_RES" "${S[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} ${ASSETS:+-A "$ASSETS"} -I "$FRAMEWORK" -F "$OUT"
# The AAR classes still read styleable indexes of the framework attrs dropped above (X_android_lStar);
# each points at the index of the library's own attr of that name (X_lStar), which means the same.
find "$GEN" -name R.java -print0 | xargs -0 -r python3 -c '
import re, sys
for p in sys.argv[1:]:
    s = open(p).read()
    add = "".join("        public static final int %s_android_%s = %s;\n" % (n, a, v)
                  for n, a, v in re.findall(r"public static final int (\w+)_(lStar) = (\d+);", s)
                  if "int %s_android_%s " % (n, a) not in s)
    if add:
        i = s.index("public static final class styleable {") + len("public static final class styleable {\n")
        open(p, "w").write(s[:i] + add + s[i:])
'
# each library package keeps only the symbols its AAR's R.txt names (the full R in ~100 packages is slow to compile)
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
[ ${#RTXT[@]} -gt 0 ] && python3 "$(dirname "$0")/lib-r.py" "$GEN" "$APP_PKG" $(printf '%s\n' "${RTXT[@]}" | awk -F= '{a[$1]=a[$1] (a[$1]?",":"") $2} END {for (k in a) print k "=" a[k]}')
echo "android-libs: $(ls "$T"/aars/*.aar 2>/dev/null | wc -l) AARs, R packages: ${EXTRA:-none}"
