#!/usr/bin/env bash
# The start command: runs the server stand-in as a process on 127.0.0.1, then the app's launcher activity
# under Robolectric pointed at it; prints the screen it reaches and saves target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
cp="target/test-classes:target/classes:$(cat target/test-classpath.txt)"

: > target/server.log
java -cp "$cp" server.StandInServer 0 > target/server.log 2>&1 &
server=$!
trap 'kill $server 2> /dev/null' EXIT
until grep -q "listening on" target/server.log; do kill -0 $server; sleep 0.2; done
url=$(sed -n 's/^listening on //p' target/server.log)
echo "server stand-in: $url (log: target/server.log)"

java -Drobolectric.usePreinstrumentedJars=false -Dserver.url="$url" -cp "$cp" \
  org.junit.runner.JUnitCore click.mobindo.shomareyar.StartApp
