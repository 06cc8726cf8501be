#!/usr/bin/env bash
# The start (README): builds the app and its test side, then runs the app on a phone under
# Robolectric (StartApp), reading the user's commands from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start.classpath < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath)" com.dravebex.funnyface.editor.StartApp
