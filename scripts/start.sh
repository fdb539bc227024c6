#!/usr/bin/env bash
# Starts the app: the backend stand-in on a local port, the app in Robolectric from MainApplication and the
# launcher activity; prints the visible texts and saves a PNG (target/start-screen.png, or the PNG option).
# Usage: scripts/start.sh [--agree] [--png FILE]     --agree: give the privacy consent first (then Home shows).
set -euo pipefail
cd "$(dirname "$0")/.."
agree=false; png="$PWD/target/start-screen.png"
while [ $# -gt 0 ]; do
  case "$1" in
    --agree) agree=true ;;
    --png) png=$(realpath -m "$2"); shift ;;
    *) echo "usage: $0 [--agree] [--png FILE]" >&2; exit 2 ;;
  esac
  shift
done
mvn -q -B test -Dtest=launcher.StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.agree="$agree" -Dstart.png="$png" 2>&1 | grep -v '^\[Robolectric\] WARN'
