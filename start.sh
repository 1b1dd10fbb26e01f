#!/bin/bash
# Starts the app the way its users meet it: builds it, starts the backend replacement (stubs/backend) on a loopback
# port, and runs the app under Robolectric from the manifest's launcher, reading commands from standard input.
set -e
cd "$(dirname "$0")"
PORT=${WELTETOR_PORT:-18080}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >&2 </dev/null
CP=target/test-classes:target/classes:$(cat target/cp.txt)
if [ "$1" = backend ]; then
  exec java -cp "$CP" backend.Backend "$PORT"
fi
# A backend already listening on the port (./start.sh backend in another terminal) is used, and keeps its data
# across restarts of the app; else one is started for this run.
if ! (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null; then
  java -cp "$CP" backend.Backend "$PORT" </dev/null &
  BACKEND=$!
  trap 'kill $BACKEND 2>/dev/null' EXIT
  sleep 1
fi
java --add-opens java.base/java.io=ALL-UNNAMED -Dweltetor.backend="http://127.0.0.1:$PORT" -Drobolectric.usePreinstrumentedJars=false -Xmx3g \
  -cp "$CP" com.weltetor.host.AppHost
