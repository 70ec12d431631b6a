"""Unpacks the AARs that maven-dependency-plugin copied to TARGET/aar-files.

Each AAR's classes.jar and libs/*.jar go into TARGET/classes (this module's jar); its res,
manifest and package name stay under TARGET/aars/<name>/. The res copies are rewritten so that
Debian's aapt (API 29) reads them: <id name=..> tags become <item type="id">, duplicate attrs
and format= on android: attrs inside declare-styleable are dropped, and ids that a file names
as @id/x before any @+id/x are declared in values/aar_forward_ids.xml.
Usage: python3 unpack_aars.py TARGET
"""
import os
import re
import shutil
import sys
import zipfile

target = sys.argv[1]
files_dir = os.path.join(target, "aar-files")
aars_dir = os.path.join(target, "aars")
classes_dir = os.path.join(target, "classes")
shutil.rmtree(aars_dir, ignore_errors=True)
os.makedirs(classes_dir, exist_ok=True)


def merge_jar(data):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/"):
                continue
            out = os.path.join(classes_dir, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)

    def fix_styleable(match):
        seen = set()

        def fix_attr(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', "", attr.group(0)) if name.startswith("android:") \
                else attr.group(0)

        return re.sub(r'<attr\s[^>]*/>', fix_attr, match.group(0))

    return re.sub(r"<declare-styleable.*?</declare-styleable>", fix_styleable, text, flags=re.S)


for name in sorted(os.listdir(files_dir)):
    if not name.endswith(".aar"):
        continue
    dest = os.path.join(aars_dir, name[:-4])
    with zipfile.ZipFile(os.path.join(files_dir, name)) as aar:
        aar.extractall(dest)
    jars = ["classes.jar"]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join("libs", j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        path = os.path.join(dest, jar)
        if os.path.isfile(path):
            merge_jar(path)
    res = os.path.join(dest, "res")
    if not os.path.isdir(res):
        continue
    defined, referenced = set(), set()
    for root, _, names in os.walk(res):
        for n in names:
            if not n.endswith(".xml"):
                continue
            path = os.path.join(root, n)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if os.path.basename(root).startswith("values"):
                fixed = fix_values(text)
                defined.update(re.findall(r'<item type="id" name="([^"]+)"', fixed))
                if fixed != text:
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(fixed)
            defined.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
            referenced.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', text))
    forward = sorted(referenced)
    if forward:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aar_forward_ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n" + "".join(
                '    <item type="id" name="%s"/>\n' % i for i in forward) + "</resources>\n")
