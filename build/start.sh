#!/usr/bin/env bash
# The start command: opens the app under Robolectric through the manifest's launcher intent, walks
# the given actions, prints the texts on the screen and writes target/start.png. With
# --landmarks FILE, the pose landmarker stand-in answers the camera's frames with FILE's poses.
#   bash build/start.sh "tap:Get started" "type:Email=me@example.com" back "wait:2000"
set -euo pipefail
props=()
if [ "${1:-}" = "--landmarks" ]; then props+=("-Dzing.pose.landmarks=$(realpath "$2")"); shift 2; fi
cd "$(dirname "$0")/.."
actions=$(IFS='|'; echo "$*")
mvn -B -q test -Dtest=start.StartSession -Dsurefire.failIfNoSpecifiedTests=false \
  -Dzing.start.actions="$actions" -Dtest.redirect=false "${props[@]}"
