"""Runs Debian's aapt over src/main/res and the unpacked AARs' res (libs/target/aars).

Writes R.java for the app and for every AAR package with res (androidx.cardview excepted: its
R.java is in src/main/java) to APP_TARGET/generated-sources/r, the resource apk (with
src/main/assets) to APP_TARGET/resources.ap_, and Robolectric's
com/android/tools/test_config.properties to APP_TARGET/test-classes.
Usage: python3 make_resources.py ROOT APP_TARGET
"""
import os
import re
import subprocess
import sys

root, target = (os.path.abspath(a) for a in sys.argv[1:3])
aars = os.path.join(root, "libs", "target", "aars")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
res_dirs = [os.path.join(root, "src", "main", "res")]
packages = []
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    res_dirs.append(res)
    with open(os.path.join(aars, name, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    if package != "androidx.cardview" and package not in packages:
        packages.append(package)

gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-I", "/usr/share/android-framework-res/framework-res.apk",
       "-M", manifest, "-A", os.path.join(root, "src", "main", "assets"), "--extra-packages", ":".join(packages), "-J", gen, "-F", apk]
for res in res_dirs:
    cmd += ["-S", res]
subprocess.run(cmd, check=True)

config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_custom_package=com.zennelia.runtracker\n")
