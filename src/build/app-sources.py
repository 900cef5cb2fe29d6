#!/usr/bin/env python3
"""Copies src/main/java into TARGET/app-src, leaving out the first-commit files that outside-build.txt
still names (one path a line, relative to the project's root), so that only files in the build compile.
usage: app-sources.py PROJECT_DIR OUT_DIR"""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
with open(os.path.join(root, "outside-build.txt"), encoding="utf-8") as f:
    outside = {line.strip() for line in f if line.strip()}
shutil.rmtree(out, ignore_errors=True)
src = os.path.join(root, "src", "main", "java")
kept = 0
for folder, _, files in os.walk(src):
    for name in files:
        path = os.path.join(folder, name)
        rel = os.path.relpath(path, root).replace(os.sep, "/")
        if rel in outside:
            continue
        dest = os.path.join(out, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)
        kept += 1
print(f"app-sources: {kept} files in the build, {len(outside)} outside (outside-build.txt)")
