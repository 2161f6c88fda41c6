#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

Usage: android_build.py BASEDIR TARGET FRAMEWORK_RES_APK

1. Puts the classes of every AAR that Maven copied to TARGET/aars into TARGET/classes,
   where the compilers and the tests see them.
2. Copies each AAR's resources to TARGET/aar-res with the changes that Debian's aapt
   (Android 10) needs to read them.
3. Runs aapt over the app's and the AARs' resources: R.java for the app in
   TARGET/generated-sources/r, a short R per AAR package whose classes extend the app's,
   and the binary resource package TARGET/resources.ap_ that Robolectric loads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, target, framework = sys.argv[1:4]
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
res_out = os.path.join(target, "aar-res")
r_dir = os.path.join(target, "generated-sources", "r")
stamp = os.path.join(target, "aars.stamp")

MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
ID = re.compile(r'<id name="([^"]+)"\s*/>')
ID_FULL = re.compile(r'<id name="([^"]+)"\s*>\s*</id>')
PERCENT_DIMEN = re.compile(r'<dimen name="([^"]+)">([^<]*%)</dimen>')
STYLEABLE = re.compile(r'<declare-styleable[^>]*>.*?</declare-styleable>', re.S)
ANDROID_ATTR_FORMAT = re.compile(r'<attr (?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
LSTAR = re.compile(r'\s*android:lStar="[^"]*"')
LSTAR_ITEM = re.compile(r'\s*<(attr|item) name="android:lStar"[^>]*?(/>|>[^<]*</item>)')
QUALIFIER_API = re.compile(r'-v(\d+)$')


def aar_package(zf):
    manifest = zf.read("AndroidManifest.xml").decode("utf-8", "replace")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def fix_values(text, macros):
    text = ID.sub(r'<item type="id" name="\1"/>', text)
    text = ID_FULL.sub(r'<item type="id" name="\1"/>', text)
    text = MACRO.sub("", text)
    text = PERCENT_DIMEN.sub(r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = STYLEABLE.sub(lambda m: ANDROID_ATTR_FORMAT.sub(r'<attr \1', m.group(0)), text)
    text = LSTAR_ITEM.sub("", text)
    return text


def fix_any(text, macros):
    text = LSTAR.sub("", text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    return text


def unpack_aars():
    names = sorted(n for n in os.listdir(aars) if n.endswith(".aar"))
    packages = {}
    if os.path.exists(res_out):
        shutil.rmtree(res_out)
    for name in names:
        with zipfile.ZipFile(os.path.join(aars, name)) as zf:
            packages[name] = aar_package(zf)
            for entry in zf.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zf.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                        for item in inner.namelist():
                            if item.endswith(".class") and not item.startswith("META-INF/"):
                                inner.extract(item, classes)
            res = [e for e in zf.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res:
                continue
            macros = {}
            for entry in res:
                if entry.startswith("res/values") and entry.endswith(".xml"):
                    for key, value in MACRO.findall(zf.read(entry).decode("utf-8")):
                        macros[key] = value.strip()
            for entry in res:
                folder = entry.split("/")[1]
                api = QUALIFIER_API.search(folder)
                if api and int(api.group(1)) >= 30:
                    continue
                dest = os.path.join(res_out, name[:-4], entry)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = zf.read(entry)
                if entry.endswith(".xml"):
                    text = data.decode("utf-8")
                    if folder.startswith("values"):
                        text = fix_values(text, macros)
                    if folder.startswith("layout"):
                        text = text.replace('"@id/', '"@+id/')
                    data = fix_any(text, macros).encode("utf-8")
                with open(dest, "wb") as out:
                    out.write(data)
    return packages


def run_aapt(packages):
    if os.path.exists(r_dir):
        shutil.rmtree(r_dir)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", framework, "-J", r_dir, "-F", os.path.join(target, "resources.ap_"),
           "-S", os.path.join(base, "src", "main", "res")]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for name in sorted(os.listdir(res_out)):
        cmd += ["-S", os.path.join(res_out, name, "res")]
    subprocess.run(cmd, check=True)
    app_package = re.search(r'package="([^"]+)"',
                            open(os.path.join(base, "src", "main", "AndroidManifest.xml")).read()).group(1)
    app_r = os.path.join(r_dir, *app_package.split("."), "R.java")
    text = open(app_r).read().replace("public static final class", "public static class")
    text = text.replace("public final class R", "public class R")
    # android:lStar was dropped from the AARs' styleables; the library code still reads its index
    # (ColorStateListItem_android_lStar), so it points at the app attribute lStar that it falls back to.
    for styleable, index in re.findall(r"public static final int (\w+)_lStar = (\d+);", text):
        if styleable + "_android_lStar" not in text:
            text = text.replace("public static final int %s_lStar = %s;" % (styleable, index),
                                "public static final int %s_lStar = %s;\n        public static final int %s_android_lStar = %s;"
                                % (styleable, index, styleable, index), 1)
    open(app_r, "w").write(text)
    kinds = re.findall(r"public static class (\w+)", text)
    for package in sorted(set(packages.values()) - {app_package}):
        folder = os.path.join(r_dir, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (k, app_package, k) for k in kinds)
        with open(os.path.join(folder, "R.java"), "w") as out:
            out.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


packages = unpack_aars()
run_aapt(packages)
