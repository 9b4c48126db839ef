#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied: classes.jar and libs/*.jar into classes/ (test AARs into
test-classes/), and res/, R.txt and AndroidManifest.xml into aar/<artifact>/ for the app's resource link."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]


def unpack(src, classes, keep_res):
    if not os.path.isdir(src):
        return
    for name in sorted(os.listdir(src)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(src, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for e in jar.namelist():
                            if e.endswith(".class") and not e.startswith("META-INF/versions/"):
                                out = os.path.join(classes, e)
                                os.makedirs(os.path.dirname(out), exist_ok=True)
                                with open(out, "wb") as f:
                                    f.write(jar.read(e))
                            elif not e.endswith("/") and not e.endswith(".class") and e.startswith("META-INF/"):
                                out = os.path.join(classes, e)  # services, kotlin_module files
                                if not os.path.exists(out):
                                    os.makedirs(os.path.dirname(out), exist_ok=True)
                                    with open(out, "wb") as f:
                                        f.write(jar.read(e))
                elif keep_res and (entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml")) \
                        and not entry.endswith("/"):
                    out = os.path.join(target, "aar", name[:-4], entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(aar.read(entry))


shutil.rmtree(os.path.join(target, "aar"), ignore_errors=True)
unpack(os.path.join(target, "aars"), os.path.join(target, "classes"), True)
unpack(os.path.join(target, "test-aars"), os.path.join(target, "test-classes"), False)
