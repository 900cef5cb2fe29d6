#!/bin/bash
# Turn the AARs that Maven copied to $T/aars into: classes in $T/classes, res dirs for aapt, and R classes.
# usage: android-libs.sh TARGET_DIR MANIFEST APP_RES FRAMEWORK_APK_OR_JAR GEN_DIR OUT_AP_
set -euo pipefail
T=$1; MANIFEST=$2; APP_RES=$3; FRAMEWORK=$4; GEN=$5; OUT=$6
rm -rf "$T/aar-x" "$GEN"; mkdir -p "$T/aar-x" "$T/classes" "$GEN" "$(dirname "$OUT")"
S=(); PKGS=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); d="$T/aar-x/$n"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  # AAR classes become part of the module output (always on compile + test class path)
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) does not know some aapt2-only forms (<id/>, <macro/>, format= on android: attrs)
    python3 "$(dirname "$0")/aapt1-compat.py" "$d/res"
    S+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
aapt package -f -m --auto-add-overlay -J "$GEN" -M "$MANIFEST" -S "$APP_RES" "${S[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} -I "$FRAMEWORK" -F "$OUT"
echo "android-libs: $(ls "$T"/aars/*.aar 2>/dev/null | wc -l) AARs, R packages: ${EXTRA:-none}"
