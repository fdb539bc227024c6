#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies the sources that are in the build, unpacks the AARs,
# links all resources with aapt2 (stable ids keep the first commit's numeric ids) and writes
# Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
T=${1:-$base/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r"

# 1. src/main/java minus the files listed in scripts/excluded/*.txt
rm -rf "$T/src-java"; mkdir -p "$T/src-java"
cat "$base"/scripts/excluded/*.txt | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$' | sort -u > "$T/excluded.lst" || true
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all.lst"
comm -23 "$T/all.lst" "$T/excluded.lst" > "$T/included.lst"
(cd "$base/src/main/java" && tar cf - -T "$T/included.lst") | (cd "$T/src-java" && tar xf -)

# 1b. stand-in for the native library "Encrypt" (stubs/native/Encrypt.c); tests load it via -Djava.library.path
for JH in "${JAVA_HOME:-}" "$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"; do [ -f "$JH/include/jni.h" ] && break; done
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" "$base/stubs/native/Encrypt.c" -o "$T/native/libEncrypt.so"

# 2. AARs: classes into target/classes, resources compiled once
pkgs=com.sydenex
rargs=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar/$n"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o "$d/res.zip"; fi
    touch "$d/.done"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -f "$d/res.zip" ] && rargs+=(-R "$d/res.zip")
done

# 3. the app's resources; every id name of the first commit's R$id exists as an id resource
ids="$T/gen-res/values"; mkdir -p "$ids"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = .*/<item type="id" name="\1"\/>/p' "$base/src/main/java/com/sydenex/owner/R\$id.java"
  echo '</resources>'; } > "$ids/r_ids.xml"
rm -f "$T/app-res.zip" "$T/gen-res.zip"
aapt2 compile --dir "$base/src/main/res" -o "$T/app-res.zip"
aapt2 compile --dir "$T/gen-res" -o "$T/gen-res.zip"

# 4. stable ids: the first commit's R$attr/R$id/R$string values, plus scripts/stable-ids/*.txt (other types)
python3 - "$base" "$T/stable-ids.txt" <<'PY'
import re, sys, os
base, out = sys.argv[1], sys.argv[2]
src = base + '/src/main/java/com/sydenex/'
seen, lines, used = set(), [], set()
for f, typ in (('owner/R$attr.java', 'attr'), ('owner/R$id.java', 'id'), ('owner/R$string.java', 'string'), ('R$attr.java', 'attr')):
    for name, val in re.findall(r'public static final int (\w+) = (-?(?:0x[0-9a-fA-F]+|\d+));', open(src + f).read()):
        v = int(val, 0) & 0xffffffff
        if (typ, name) in seen or v in used: continue
        seen.add((typ, name)); used.add(v)
        lines.append(f'com.sydenex.owner:{typ}/{name} = 0x{v:08x}')
import glob
for extra in sorted(glob.glob(base + '/scripts/stable-ids/*.txt')):
    for l in open(extra):
        l = l.split('#')[0].strip()
        if l: lines.append(l)
open(out, 'w').write('\n'.join(lines) + '\n')
PY

# 5. link
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --java "$T/generated-sources/r" --extra-packages "$pkgs" --stable-ids "$T/stable-ids.txt" \
  "${rargs[@]}" -R "$T/gen-res.zip" -R "$T/app-res.zip" --no-version-vectors

# 6. Robolectric's view of the app
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.sydenex.owner
P
