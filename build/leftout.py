#!/usr/bin/env python3
"""Finds which first-commit source files compile, and rewrites build/excluded.txt to leave out the rest.

  python3 build/leftout.py          keep today's list, then leave out whatever still fails
  python3 build/leftout.py --reset  start again from every file (the kapt section stays), then leave out what fails

Each round runs the build without kapt (which names no file when the sources have errors) and leaves out every file
that an error names, under the first error it gives, until the build passes. Files left out only for a Hilt_ base class
that kapt generates are then tried again in the whole build."""
import os, re, subprocess, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import sources  # noqa: E402

ROOT = sources.ROOT
LIST = os.path.join(ROOT, "build", "excluded.txt")
COPY = os.path.join(ROOT, "app", "target", "src") + "/"
HEAD = """# The first commit's source files that the build leaves out, read by build/sources.py: paths under a '## why'
# line. First the Hilt/Dagger code that the first commit holds and kapt generates again (the committed copy stays
# out), then each file that does not compile yet, under the first error it gives (build/leftout.py writes them).
"""
ERROR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[\d+,\d+\]|: \(\d+, \d+\)|:\d+:\d+)?:? (.*)$", re.M)


def why(message):
    m = re.search(r"unresolved reference '?([\w.]+)'?|package ([\w.]+) does not exist|cannot access '([^']+)'",
                  message, re.I)
    if m:
        return f"needs {next(g for g in m.groups() if g)}, which no compiled file declares"
    if "cannot find symbol" in message.lower():
        return "Java: uses a class or member that no compiled file declares"
    return re.sub(r"\s+", " ", message).strip()


def save(left):
    groups = {}
    for path, reason in left.items():
        groups.setdefault(reason, []).append(path)
    kapt = [r for r in groups if r.startswith(sources.KAPT)]
    rest = sorted((r for r in groups if r not in kapt), key=lambda r: (-len(groups[r]), r))
    with open(LIST, "w", encoding="utf-8") as f:
        f.write(HEAD)
        for reason in kapt + rest:
            f.write(f"## {reason}\n" + "".join(p + "\n" for p in sorted(groups[reason])))


def main():
    left = sources.excluded()
    if "--reset" in sys.argv:
        left = {p: r for p, r in left.items() if r.startswith(sources.KAPT)}
        save(left)
    fixpoint(left)
    hilt = [p for p, r in left.items() if "Hilt_" in r]
    if hilt:
        for p in hilt:
            del left[p]
        save(left)
        if compile_(True).returncode:
            print(f"{len(hilt)} files that stand on a Hilt_ class still fail with kapt: left out")
            left.update({p: "needs a Hilt_ class, and kapt fails with it in the build" for p in hilt})
            save(left)
    os.execvp(sys.executable, [sys.executable, os.path.join(ROOT, "build", "sources.py"), "--count"])


def compile_(kapt):
    return subprocess.run(["mvn", "-B", "-o", "-q", "compile"] + ([] if kapt else ["-Dkapt.phase=none"]), cwd=ROOT,
                          capture_output=True, text=True)


def fixpoint(left):
    for round_ in range(1, 30):
        r = compile_(False)
        if r.returncode == 0:
            print(f"round {round_}: the build compiles")
            return
        failing = {}
        for m in ERROR.finditer(r.stdout + r.stderr):
            path = os.path.abspath(m.group(1))
            if path.startswith(COPY):
                failing.setdefault(os.path.join(sources.SRC, path[len(COPY):]), why(m.group(2)))
        if not failing:
            sys.exit("the build fails for a reason outside the first commit's files:\n" + (r.stdout + r.stderr)[-5000:])
        print(f"round {round_}: leaving out {len(failing)} more", flush=True)
        left.update(failing)
        save(left)


if __name__ == "__main__":
    main()
