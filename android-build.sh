#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (env: APP_PACKAGE, FRAMEWORK_RES, BUILD_DIR).
# 1. unpacks the AARs that dependency:copy-dependencies put in target/aar/{main,test} and puts their
#    classes.jar (and libs/*.jar) on the class path: target/classes (main) / target/test-classes (test)
# 2. compiles src/main/res + the AARs' res with Debian's aapt2 into target/app.ap_ and R.java
#    (app package + one R per AAR package, all with the same ids); the ids of the committed
#    R.java files are pinned with --stable-ids (tools/GenPublic.java)
set -euo pipefail
cd "$(dirname "$0")"
B=${BUILD_DIR:-target}
PKG=${APP_PACKAGE:?APP_PACKAGE not set}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)
[ -x "$AAPT2" ] && [ -f "$FW" ] || { echo "need Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }

extract() {  # $1 = dir of copied *.aar, $2 = class output dir; each AAR is unpacked into $1/<name>/
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; unzip -qo "$a" -d "$d"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qqo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]   # 11: nothing matched the -x pattern
    done
  done
  return 0
}
extract "$B/aar/main" "$B/classes"
extract "$B/aar/test" "$B/test-classes"

F="$B/aapt2"; mkdir -p "$F"
OVERLAYS=(); PKGS=()
for d in "$B"/aar/main/*/; do
  d="${d%/}"; n=$(basename "$d")
  if [ -d "$d/res" ]; then
    [ "$F/$n.zip" -nt "$d" ] || "$AAPT2" compile --dir "$d/res" -o "$F/$n.zip"
    OVERLAYS+=(-R "$F/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then    # the AAR's classes read <its package>.R at run time
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$F/app.zip"
"$AAPT2" compile --dir src/main/res -o "$F/app.zip"

# ids of the committed R.java files -> aapt2 --stable-ids (real names looked up in res: R has '.'->'_')
RES_DIRS=(--res src/main/res); for d in "$B"/aar/main/*/res; do [ -d "$d" ] && RES_DIRS+=(--res "$d"); done
mapfile -t RJAVA < <(find src/main/java -name R.java | sort)
java tools/GenPublic.java "$F/stable-ids.txt" --package "$PKG" "${RES_DIRS[@]}" "${RJAVA[@]}"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)

GEN="$B/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
# -R: overlay semantics, the last one wins -> libraries first, the app's own res last
"$AAPT2" link -o "$B/app.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --no-version-vectors "${ASSETS[@]}" \
  "${OVERLAYS[@]}" -R "$F/app.zip" \
  --java "$GEN" --custom-package "$PKG" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  --stable-ids "$F/stable-ids.txt" --emit-ids "$F/all-ids.txt"
echo "aapt2: ${#OVERLAYS[@]} AAR res sets; R.java for $PKG + ${#PKGS[@]} AAR packages"
