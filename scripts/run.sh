#!/usr/bin/env bash
# Starts the app under the Robolectric phone stand-in against the replacement server:
#   bash scripts/run.sh          the app (commands on standard input, as the README lists them)
#   bash scripts/run.sh server   the replacement server alone (port 8080, or the next argument)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test </dev/null >&2
CP=target/test-classes:target/classes:$(cat target/test.classpath)
if [ "${1:-app}" = server ]; then
  exec java -cp "$CP" com.lc.kaozhengtong.server.ReplacementServer "${2:-8080}"
fi
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "$CP" com.lc.kaozhengtong.host.AppHost
