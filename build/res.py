#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt (v1) and writes what the build and Robolectric need from them.

  python3 build/res.py AAR_DIR TARGET

AAR_DIR holds each AAR's res/, R.txt and AndroidManifest.xml (android-deps unpacks them). Steps:
1. Copies each AAR's res/ into TARGET/res-aar with the rewrites aapt v1 needs (ids in values, no format= on android:
   attrs in styleables, macros expanded, percent dimens as fractions, forward @id references, android:lStar as the
   library's own lStar, comments dropped); folders qualified above -v29 are left out (they name system resources that
   framework-res.apk lacks).
2. Links src/main/res (first: it wins) and the AAR folders against framework-res.apk, once to learn the names, then
   with values/public.xml pinning every resource named by a committed R.java (com.android.xg.elab, .sdk, .tencent) to
   the id written there. aapt insists on attr being type 0x01 while the committed ids have anim 0x01 and attr 0x04,
   so the two are linked exchanged and exchanged back afterwards (build/restypes.py).
3. Writes TARGET/res.apk, TARGET/R.txt, the R classes of every AAR package, of com.telnono.{arch,androidx,update} and
   of the TIMCommon stand-in (non-final, from the linked table) into TARGET/generated-sources/r, and Robolectric's
   test_config.properties.
4. Checks that every committed R field whose resource is linked has the linked value (else the build fails).
The apk's assets: src/main/assets, and fonts/songti.TTF (the font MarkActivity copies for ffmpeg's watermark) is a copy
of a font this machine has (DejaVu Sans, which Debian's ffmpeg brings in through fontconfig)."""
import os, re, shutil, subprocess, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import restypes  # noqa: E402

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_RES = os.path.join(ROOT, "src/main/res")
APP_ASSETS = os.path.join(ROOT, "src/main/assets")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
COMMITTED_R = ["com/android/xg/elab/R.java", "com/android/xg/sdk/R.java", "com/android/xg/tencent/R.java"]
OWN_R = ["com.telnono.arch", "com.telnono.androidx", "com.telnono.update", "com.tencent.qcloud.tuikit.timcommon"]
ANIM, ATTR = 0x01, 0x04

aar_dir, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, "res-work")


def read(p):
    with open(p, encoding="utf-8") as f:
        return f.read()


def write(p, text):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, "w", encoding="utf-8") as f:
        f.write(text)


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


# ---- 1. the AARs' resources, rewritten for aapt v1
def aars():
    out = []
    for name in sorted(os.listdir(aar_dir)):
        res = os.path.join(aar_dir, name, "res")
        if os.path.isdir(res):
            rtxt = os.path.join(aar_dir, name, "R.txt")
            size = os.path.getsize(rtxt) if os.path.exists(rtxt) else 0
            out.append((size, name))
    # a library's R.txt holds its dependencies' symbols too: the larger ones (dependents) come first
    return [name for _, name in sorted(out, key=lambda t: (-t[0], t[1]))]


def rewrite_aar_res(names):
    macros = {}
    for name in names:
        for d, _, files in os.walk(os.path.join(aar_dir, name, "res")):
            for f in files:
                if os.path.basename(d).startswith("values") and f.endswith(".xml"):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(os.path.join(d, f))):
                        macros[m.group(1)] = m.group(2).strip()

    def expand(text):
        for _ in range(5):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        return text

    dirs = []
    for name in names:
        src = os.path.join(aar_dir, name, "res")
        dst = os.path.join(work, "aar", name)
        for folder in sorted(os.listdir(src)):
            if api_level(folder) > 29:
                continue
            for f in os.listdir(os.path.join(src, folder)):
                p, q = os.path.join(src, folder, f), os.path.join(dst, folder, f)
                if not f.endswith(".xml"):
                    os.makedirs(os.path.dirname(q), exist_ok=True)
                    shutil.copyfile(p, q)
                    continue
                text = re.sub(r"<!--.*?-->", "", read(p), flags=re.S)
                text = expand(text)
                if folder.startswith("values"):
                    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                    text = re.sub(r"<declare-styleable.*?</declare-styleable>",
                                  lambda m: re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                                                   lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0)),
                                  text, flags=re.S)
                    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                else:
                    text = text.replace("@id/", "@+id/")
                    if "android:lStar" in text:
                        text = text.replace("android:lStar", "app:lStar")
                        if "xmlns:app=" not in text:
                            text = re.sub(r"(<\w+)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text,
                                          count=1)
                write(q, text)
        dirs.append(dst)
    return dirs


# ---- 2. link
def link(res_dirs, apk, rdir):
    os.makedirs(rdir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", apk, "-J", os.path.join(rdir, "java"), "--output-text-symbols", rdir]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(work, "assets")):
        cmd += ["-A", os.path.join(work, "assets")]
    os.makedirs(os.path.join(rdir, "java"), exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-20000:])
    return parse_rtxt(os.path.join(rdir, "R.txt"))


def parse_rtxt(path):
    """(type, name) -> value text, for every line of an R.txt."""
    out = {}
    with open(path) as f:
        for line in f:
            m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)$", line.strip())
            if m:
                out[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return out


def committed_ids():
    """(type, name) -> int for every plain int field of the committed R classes."""
    out = {}
    for rel in COMMITTED_R:
        kind = None
        for line in read(os.path.join(ROOT, "src/main/java", rel)).splitlines():
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
            if m and kind != "styleable":
                out[(kind, m.group(1))] = int(m.group(2))
    return out


def public_xml(pins, linked):
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, name), value in sorted(pins.items(), key=lambda t: t[1]):
        if (kind, name) not in linked:
            continue
        t = (value >> 16) & 0xFF
        t = {ANIM: ATTR, ATTR: ANIM}.get(t, t)  # linked exchanged, see above
        value = (value & 0xFF00FFFF) | (t << 16)
        res_name = name.replace("_", ".") if kind == "style" else name
        if kind == "style":
            res_name = style_names.get(name, res_name)
        if kind == "id":  # an id that only a layout's @+id creates must be declared to be pinned
            lines.append(f'  <item type="id" name="{name}"/>')
        lines.append(f'  <public type="{kind}" name="{res_name}" id="0x{value:08x}"/>')
    lines.append("</resources>")
    return "\n".join(lines) + "\n"


def style_names_of(res_dirs):
    """R field name -> real style name (a style's dots become underscores in R)."""
    out = {}
    for d in res_dirs:
        for folder in os.listdir(d):
            if not folder.startswith("values"):
                continue
            for f in os.listdir(os.path.join(d, folder)):
                if f.endswith(".xml"):
                    for m in re.finditer(r'<style\s+name="([^"]+)"', read(os.path.join(d, folder, f))):
                        out.setdefault(m.group(1).replace(".", "_"), m.group(1))
    return out


# ---- 3. R classes
def java_r(package, symbols, linked):
    by_kind = {}
    for (kind, name) in symbols:
        if (kind, name) in linked:
            by_kind.setdefault(kind, []).append((name,) + linked[(kind, name)])
        elif kind == "styleable" and "_android_lStar" in name and (kind, name.replace("_android_", "_")) in linked:
            # android:lStar (API 31) was linked as the library's own lStar: its index reads that one
            by_kind.setdefault(kind, []).append((name,) + linked[(kind, name.replace("_android_", "_"))])
    out = [f"package {package};", "", "public final class R {", "    private R() {}"]
    for kind in sorted(by_kind):
        out.append(f"    public static final class {kind} {{")
        for name, jtype, value in sorted(by_kind[kind]):
            value = value.replace("{", "new int[]{") if jtype == "int[]" else value
            out.append(f"        public static {jtype} {name} = {value};")
        out.append("    }")
    out.append("}")
    return "\n".join(out) + "\n"


def own_symbols(linked):
    """The (type, name)s that src/main/res itself defines."""
    names = set()
    if not os.path.isdir(APP_RES):
        return names
    for folder in os.listdir(APP_RES):
        kind = folder.split("-")[0]
        for f in os.listdir(os.path.join(APP_RES, folder)):
            p = os.path.join(APP_RES, folder, f)
            text = read(p) if f.endswith(".xml") else ""
            for m in re.finditer(r'@\+id/(\w+)', text):
                names.add(("id", m.group(1)))
            if kind != "values":
                names.add((kind, f.split(".")[0]))
                continue
            for m in re.finditer(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|'
                                 r'plurals|drawable|fraction|item|declare-styleable)\b([^>]*)>', text):
                attrs = dict(re.findall(r'(\w+)="([^"]*)"', m.group(2)))
                if "name" not in attrs or attrs["name"].startswith("android:"):
                    continue
                tag = m.group(1)
                kind2 = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                if tag == "item":
                    kind2 = attrs.get("type")
                    if not kind2:
                        continue
                n = attrs["name"].replace(".", "_")
                if tag == "declare-styleable":
                    names.add(("styleable", n))
                    names.update(k for k in linked if k[0] == "styleable" and k[1].startswith(n + "_"))
                else:
                    names.add((kind2, n))
    return names


def main():
    shutil.rmtree(work, ignore_errors=True)
    names = aars()
    app_res = os.path.join(work, "app")
    shutil.copytree(APP_RES, app_res) if os.path.isdir(APP_RES) else os.makedirs(app_res)
    res_dirs = [app_res] + rewrite_aar_res(names)
    fonts = [f for f in ["/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"] if os.path.exists(f)] or sorted(
        os.path.join(d, f) for d, _, fs in os.walk("/usr/share/fonts") for f in fs if f.lower().endswith(".ttf"))
    if os.path.isdir(APP_ASSETS):
        shutil.copytree(APP_ASSETS, os.path.join(work, "assets"))
    if fonts:
        os.makedirs(os.path.join(work, "assets", "fonts"), exist_ok=True)
        shutil.copy(fonts[0], os.path.join(work, "assets", "fonts", "songti.TTF"))
    global style_names
    style_names = style_names_of(res_dirs)
    apk = os.path.join(work, "linked.apk")
    first = link(res_dirs, apk, os.path.join(work, "r1"))
    pins = committed_ids()
    write(os.path.join(app_res, "values", "public.xml"), public_xml(pins, first))
    link(res_dirs, apk, os.path.join(work, "r2"))
    restypes.swap_apk(apk, os.path.join(target, "res.apk"), ANIM, ATTR)
    restypes.swap_rtxt(os.path.join(work, "r2", "R.txt"), os.path.join(target, "R.txt"), ANIM, ATTR)
    linked = parse_rtxt(os.path.join(target, "R.txt"))

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    packages = {}
    for name in names + [n for n in sorted(os.listdir(aar_dir)) if n not in names]:
        rtxt = os.path.join(aar_dir, name, "R.txt")
        m = re.search(r'package="([^"]+)"', read(os.path.join(aar_dir, name, "AndroidManifest.xml")))
        if m and os.path.exists(rtxt) and os.path.getsize(rtxt):
            packages.setdefault(m.group(1), set()).update(parse_rtxt(rtxt))
    own = own_symbols(linked)
    for p in OWN_R:
        packages[p] = own
    for package, symbols in packages.items():
        write(os.path.join(gen, *package.split("."), "R.java"), java_r(package, symbols, linked))

    cfg = os.path.join(target, "test-config", "com", "android", "tools", "test_config.properties")
    write(cfg, f"android_resource_apk={os.path.join(target, 'res.apk')}\n"
               f"android_merged_manifest={MANIFEST}\nandroid_custom_package=com.android.xg.elab\n")

    drift = [f"{k[0]}.{k[1]}: committed {v:#x}, linked {linked[k][1]}" for k, v in pins.items()
             if k in linked and int(linked[k][1], 16) != v]
    if drift:
        sys.exit("resource ids differ from the committed R classes:\n" + "\n".join(drift))
    print(f"res.py: linked {len(linked)} symbols; {sum(1 for k in pins if k in linked)} of {len(pins)} "
          f"committed R ids pinned")


style_names = {}
if __name__ == "__main__":
    main()
