#!/usr/bin/env bash
# 结束 stubs/start.sh 启动的替身（只结束 stubs/.run/pids 中记下的进程）。
pids="$(dirname "$0")/.run/pids"
[ -f "$pids" ] || exit 0
for pid in $(cat "$pids"); do
    kill "$pid" 2>/dev/null
done
for pid in $(cat "$pids"); do
    while kill -0 "$pid" 2>/dev/null; do sleep 1; done
done
rm -f "$pids"
