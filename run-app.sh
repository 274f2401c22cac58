#!/usr/bin/env bash
# Starts the program: builds, then boots the manifest's Application and launcher activity in
# Robolectric (qd.com.qidianhuyu.kuaishua.host.RunApp), prints the screen shown and its texts and
# writes target/screenshots/launch.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -Dstyle.color=never test-compile exec:exec@run-app "$@"
