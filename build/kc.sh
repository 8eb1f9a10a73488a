#!/usr/bin/env bash
# Developer helper: compiles the given Kotlin/Java sources (files or folders) with the build's kotlinc
# settings against the build's class path (run `mvn -B process-sources` once first), then javac on the
# Java files among them.  Errors go to stdout.  Usage: build/kc.sh OUTDIR SRC...
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); R=${M2:-$HOME/.m2/repository}; K=1.7.22
OUT=$1; shift; mkdir -p "$OUT"
[ "$BASE/target/cp.txt" -nt "$BASE/pom.xml" ] || (cd "$BASE" && mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null)
SNAP=${KC_SNAP:-$BASE/target/snap}; [ -d "$SNAP" ] || SNAP=$BASE/target/classes
CP="$SNAP:$(cat "$BASE/target/cp.txt")"
KCP=$R/org/jetbrains/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$R/org/jetbrains/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$R/org/jetbrains/kotlin/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$R/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$R/org/jetbrains/kotlin/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/annotations/13.0/annotations-13.0.jar
PL=$R/org/jetbrains/kotlin/kotlin-android-extensions/$K/kotlin-android-extensions-$K.jar,$R/org/jetbrains/kotlin/kotlin-parcelize-compiler/$K/kotlin-parcelize-compiler-$K.jar
PO="plugin:org.jetbrains.kotlin.android:package=ru.avapeter.selfservice,plugin:org.jetbrains.kotlin.android:variant=main;$BASE/src/main/res,plugin:org.jetbrains.kotlin.android:experimental=true,plugin:org.jetbrains.kotlin.android:features=views"
java -Xmx${KC_MEM:-10g} -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -Xplugin=$PL -P "$PO" \
  -module-name main -Xfriend-paths="$SNAP" -nowarn -classpath "$CP" -d "$OUT" "$@" "$BASE/target/generated-sources/r" 2>&1 | grep -v '^warning:'
kst=${PIPESTATUS[0]}
[ "$kst" = 0 ] || exit 1
for a in "$@"; do [ -e "$a" ] && find "$a" -name '*.java'; done > "$OUT.javalist"  # kotlinc's flags are no paths
[ -s "$OUT.javalist" ] || exit 0
find "$BASE/target/generated-sources/r" -name '*.java' >> "$OUT.javalist"
javac -nowarn -Xmaxerrs 100000 --release 8 -encoding UTF-8 -proc:none -cp "$OUT:$CP" -d "$OUT" @"$OUT.javalist" 2>&1 | grep -v '^Note:'
exit ${PIPESTATUS[0]}
