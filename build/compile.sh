#!/usr/bin/env bash
# Compiles what build-list.txt names (plus stubs/android and the generated R) with Kotlin K2 and
# javac, or the tests (src/test and stubs/server) with "test". Called by the pom's antrun steps,
# which hand over the class paths in COMPILE_CP and KOTLINC_CP.
set -euo pipefail
mode=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
kv=2.0.21
if [ "$mode" = main ]; then
  out=$target/classes
  list=$target/sources-main.txt
  : > "$list"
  excludes=$(sed -n 's/^!//p' "$base/build-list.txt")
  while read -r entry; do
    case "$entry" in ''|'#'*|'!'*) continue;; esac
    find "$base/src/main/java/$entry" -type f \( -name '*.kt' -o -name '*.java' \) >> "$list"
  done < "$base/build-list.txt"
  [ -d "$base/stubs/android" ] && find "$base/stubs/android" -type f \( -name '*.kt' -o -name '*.java' \) >> "$list"
  # The checked-in R$<type> files are replaced by the R that aapt generates; A.N pieces are merged into A.
  grep -v -E -e '/R\$[a-z]+\.java$' -e '/com/renvotix/riaauth/R\.java$' -e '\.[0-9]+\.(kt|java)$' "$list" | sort -u > "$list.tmp"
  for e in $excludes; do
    case "$e" in stubs/*) p="$base/$e";; *) p="/src/main/java/$e";; esac
    grep -v -F "$p" "$list.tmp" > "$list.tmp2" || true; mv "$list.tmp2" "$list.tmp"
  done
  mv "$list.tmp" "$list"
  find "$target/generated-sources/r" -name '*.java' >> "$list"
  cp=$COMPILE_CP
else
  out=$target/test-classes
  list=$target/sources-test.txt
  { [ -d "$base/src/test/java" ] && find "$base/src/test/java" -type f \( -name '*.kt' -o -name '*.java' \);
    find "$base/stubs/server/java" -type f -name '*.java'; } > "$list" || true
  cp=$target/classes:$COMPILE_CP
fi
printf '%s' "$cp" > "$target/classpath-$mode.txt"; printf '%s' "$KOTLINC_CP" > "$target/kotlinc-classpath.txt"
rm -rf "$out.new"; mkdir -p "$out.new"
if grep -q '\.kt$' "$list"; then
  { printf '%s\n' -d "$out.new" -jvm-target 17 -no-stdlib -no-reflect -nowarn -Xsuppress-version-warnings -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
      "-Xplugin=$M2/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/$kv/kotlin-compose-compiler-plugin-embeddable-$kv.jar" \
      "-Xplugin=$M2/org/jetbrains/kotlin/kotlin-parcelize-compiler/$kv/kotlin-parcelize-compiler-$kv.jar" \
      -classpath "$cp"; cat "$list"; } > "$target/kotlin-args-$mode.txt"
  java -Xmx"${KOTLIN_HEAP:-8g}" -Xss16m -cp "$KOTLINC_CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @"$target/kotlin-args-$mode.txt"
fi
grep '\.java$' "$list" > "$target/javac-files-$mode.txt" || true
if [ -s "$target/javac-files-$mode.txt" ]; then
  javac -J-Xmx4g -d "$out.new" -encoding UTF-8 --release 17 -proc:none -nowarn -Xmaxerrs 100000 \
    -cp "$out.new:$cp" @"$target/javac-files-$mode.txt"
fi
rm -rf "$out"; mv "$out.new" "$out"
if [ "$mode" = test ]; then
  # Robolectric's binary resource mode: the manifest, the APK that aapt wrote, the assets.
  mkdir -p "$out/standin" "$out/com/android/tools"
  [ -f "$base/stubs/server/data.json" ] && cp "$base/stubs/server/data.json" "$out/standin/data.json"
  [ -d "$base/src/test/resources" ] && cp -r "$base/src/test/resources/." "$out/"
  cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/res.apk
android_merged_assets=$base/src/main/assets
android_custom_package=com.renvotix.dom
PROPS
fi
