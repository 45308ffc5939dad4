#!/usr/bin/env bash
# Starts the app as its users would: the config-server stand-in on localhost:8765, then the
# manifest's launcher activity under Robolectric, printing each screen it reaches.
cd "$(dirname "$0")"
java stubs/config-server/ConfigServer.java 8765 stubs/config-server/config.json &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do (exec 3<>/dev/tcp/localhost/8765) 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
