#!/usr/bin/env bash
# The start command: builds the app and starts it under Robolectric (src/test/java/com/android/xg/elab/Launch.kt),
# printing each screen's visible texts and writing a PNG of each screen to app/target/start/.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false "$@"
