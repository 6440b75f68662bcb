#!/usr/bin/env python3
"""Write the R classes the way the Android Gradle plugin does for an app:
the app's R with every resource, and one R per library package holding only
the symbols listed in that library's R.txt, all with the app's final ids.

usage: android_r.py APP_R_JAVA PACKAGES_TXT OUTDIR
  APP_R_JAVA    R.java that aapt wrote for the app package (aapt -J)
  PACKAGES_TXT  "<package>TAB<R.txt path>" lines (from android_fetch.py)
  OUTDIR        gets <package path>/R.java for the app and each library
The app's R is written a second time as AppResources (same ids), the name
the view bindings use. Comments are dropped (aapt's javadoc is most of the text otherwise).
"""
import os, re, sys
from collections import OrderedDict, defaultdict

CLASS = re.compile(r"^\s*public static final class (\w+) \{")
INT = re.compile(r"^\s*public static (?:final )?int (\w+)\s*=\s*([^;]+);")
ARR = re.compile(r"^\s*public static (?:final )?int\[\] (\w+)\s*=\s*\{")


def parse_r(path):
    """-> (package, OrderedDict type -> OrderedDict name -> java declaration)"""
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"/\*.*?\*/", "", text, flags=re.S)
    pkg = re.search(r"^package ([\w.]+);", text, re.M).group(1)
    types, cur, arr = OrderedDict(), None, None
    for line in text.splitlines():
        if arr is not None:
            arr[1].append(line.strip())
            if "};" in line:
                body = " ".join(arr[1]).replace("};", "").strip().rstrip(",")
                types[cur][arr[0]] = f"public static final int[] {arr[0]} = {{ {body} }};"
                arr = None
            continue
        m = CLASS.match(line)
        if m:
            cur = m.group(1)
            types.setdefault(cur, OrderedDict())
            continue
        m = ARR.match(line)
        if m and cur:
            rest = line.split("{", 1)[1]
            arr = (m.group(1), [rest.strip()])
            if "};" in rest:
                body = rest.replace("};", "").strip().rstrip(",")
                types[cur][arr[0]] = f"public static final int[] {arr[0]} = {{ {body} }};"
                arr = None
            continue
        m = INT.match(line)
        if m and cur:
            types[cur][m.group(1)] = f"public static final int {m.group(1)} = {m.group(2).strip()};"
    return pkg, types


def write_r(outdir, pkg, types, keep=None, name="R"):
    lines = [f"package {pkg};", "", f"public final class {name} {{", f"    private {name}() {{}}"]
    n = 0
    for t, fields in types.items():
        names = [k for k in fields if keep is None or k in keep.get(t, ())]
        if not names:
            continue
        lines.append(f"    public static final class {t} {{")
        lines.append(f"        private {t}() {{}}")
        lines += [f"        {fields[k]}" for k in names]
        lines.append("    }")
        n += len(names)
    lines.append("}")
    d = os.path.join(outdir, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, name + ".java"), "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")
    return n


def main(app_r, packages_txt, outdir):
    app_pkg, types = parse_r(app_r)
    print(f"R: {app_pkg}: {write_r(outdir, app_pkg, types)} fields")
    write_r(outdir, app_pkg, types, name="AppResources")  # the bindings' name for the app's R
    wanted = defaultdict(lambda: defaultdict(set))
    for line in open(packages_txt):
        if not line.strip():
            continue
        pkg, rtxt = line.rstrip("\n").split("\t")
        for sym in open(rtxt):
            parts = sym.split()
            if len(parts) >= 3:
                wanted[pkg][parts[1]].add(parts[2])
    missing = 0
    for pkg, keep in wanted.items():
        if pkg == app_pkg:
            continue
        write_r(outdir, pkg, types, keep)
        for t, names in keep.items():
            missing += len([x for x in names if x not in types.get(t, {})])
    print(f"R: {len(wanted)} library packages" + (f", {missing} R.txt symbols absent from the app R" if missing else ""))


if __name__ == "__main__":
    main(*sys.argv[1:4])
