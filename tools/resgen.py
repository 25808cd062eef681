#!/usr/bin/env python3
"""Writes src/main/res/values/ids.xml and public.xml from the R pieces of the first commit.

ids.xml holds each view id that the Java code (R.id.x) or a layout (@+id/x, @id/x) names.
public.xml pins every resource that res/ defines to the number that LayoutIds, ViewIds,
StringResourceIds, DrawableResources, ColorIds, DimenIds, StyleIds and AttrStyleables give it.
Run from the project's root after adding or removing a resource: python3 tools/resgen.py
"""
import glob, os, re
import xml.etree.ElementTree as ET

PKG = "src/main/java/com/bratezo/superwish/"
RES = "src/main/res"
EXTRA_RES = ["target/aar/shimmer/res"]
ID_CLASSES = {"layout": "LayoutIds", "id": "ViewIds", "string": "StringResourceIds",
              "drawable": "DrawableResources", "color": "ColorIds", "dimen": "DimenIds",
              "style": "StyleIds"}
FILE_TYPES = {"layout", "drawable", "anim", "menu", "xml", "raw", "color", "animator"}


def numbers(cls):
    text = open(PKG + cls + ".java", encoding="utf-8").read()
    return {m.group(1): int(m.group(2), 0)
            for m in re.finditer(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", text)}


def attr_numbers():
    text = open(PKG + "AttrStyleables.java", encoding="utf-8").read()
    arrays = {m.group(1): [x.strip() for x in m.group(2).split(",")]
              for m in re.finditer(r"int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}", text, re.S)}
    ids = {"abstractWheelViewStyle": 0x7f010000}
    for m in re.finditer(r"int\s+(\w+?)_(\w+)\s*=\s*(\d+)\s*;", text):
        array, name, index = m.group(1), m.group(2), int(m.group(3))
        if array in arrays and not name.startswith("android_"):
            ids[name] = int(arrays[array][index])
    return ids


def defined(res_dirs):
    found = {}
    for res in res_dirs:
        for path in glob.glob(res + "/*/*"):
            folder = os.path.basename(os.path.dirname(path)).split("-")[0]
            name = os.path.basename(path).split(".")[0]
            if folder in FILE_TYPES:
                found.setdefault(folder, set()).add(name)
            if not (folder == "values" and path.endswith(".xml")):
                continue
            if os.path.basename(path) in ("public.xml", "ids.xml") and res == RES:
                continue
            for el in ET.parse(path).getroot().iter():
                kind = {"string-array": "array", "integer-array": "array", "array": "array",
                        "item": el.get("type")}.get(el.tag, el.tag)
                if kind in ("string", "color", "dimen", "style", "attr", "array", "integer",
                            "bool", "plurals", "id") and el.get("name") \
                        and not el.get("name").startswith("android:"):
                    found.setdefault(kind, set()).add(el.get("name"))
                if el.tag == "attr":
                    for enum in el:
                        if enum.tag in ("enum", "flag"):
                            found.setdefault("id", set()).add(enum.get("name"))
    return found


def used_ids():
    names = set()
    for path in glob.glob("src/main/java/**/*.java", recursive=True) + \
            glob.glob("stubs/**/*.java", recursive=True):
        names |= set(re.findall(r"\bR\.id\.(\w+)", open(path, encoding="utf-8").read()))
    for path in glob.glob(RES + "/*/*.xml"):
        names |= set(re.findall(r"@\+?id/(\w+)", open(path, encoding="utf-8").read()))
    return names


def main():
    pins = {kind: numbers(cls) for kind, cls in ID_CLASSES.items()}
    pins["style"] = {k.replace("_", "."): v for k, v in pins["style"].items()}
    pins["attr"] = attr_numbers()
    found = defined([RES] + [d for d in EXTRA_RES if os.path.isdir(d)])
    enum_ids = found.get("id", set())
    view_ids = sorted(used_ids() - enum_ids)
    with open(RES + "/values/ids.xml", "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in view_ids:
            out.write('    <item type="id" name="%s" />\n' % name)
        out.write("</resources>\n")
    found["id"] = enum_ids | set(view_ids)
    lines = []
    for kind in sorted(pins):
        for name in sorted(found.get(kind, ()), key=lambda n: pins[kind].get(n, 0)):
            if name in pins[kind]:
                lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, pins[kind][name]))
    with open(RES + "/values/public.xml", "w", encoding="utf-8") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        out.write("\n".join(lines) + "\n</resources>\n")


if __name__ == "__main__":
    main()
