#!/usr/bin/env python3
"""Unpacks the AAR libraries that maven-dependency-plugin copied into <target>/aars, puts their
classes into <target>/classes, compiles the app's and the libraries' resources with aapt and
writes the R classes and Robolectric's test_config.properties.

usage: aars.py <basedir> <target> <framework-res.apk>"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar')
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(classes, exist_ok=True)

# the first commit holds this library's R itself, with its id pinned by res/values/public.xml
OWN_R = {'androidx.lifecycle.viewmodel.savedstate'}


def fix_values(text):
    """Rewrites what aapt v1 rejects in newer libraries' values."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith('/>'):
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack(aar):
    dest = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for path in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                text = f.read()
            with open(path, 'w', encoding='utf-8') as f:
                f.write(fix_values(text))
        for path in glob.glob(os.path.join(dest, 'res', 'layout*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                text = f.read()
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text.replace('"@id/', '"@+id/'))
        for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name.endswith('.class') and not name.endswith('module-info.class'):
                            z.extract(name, classes)
    return dest


res_dirs, asset_dirs, packages = [], [], []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    dest = unpack(aar)
    res = os.path.join(dest, 'res')
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
        with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package not in OWN_R and package not in packages:
            packages.append(package)
    if os.path.isdir(os.path.join(dest, 'assets')):
        asset_dirs.append(os.path.join(dest, 'assets'))

manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
assets = os.path.join(base, 'src', 'main', 'assets')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-S', os.path.join(base, 'src', 'main', 'res')]
for res in res_dirs:
    command += ['-S', res]
for folder in [assets] + asset_dirs:
    if os.path.isdir(folder):
        command += ['-A', folder]
command += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', apk]
subprocess.run(command, check=True)

config = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
            'android_custom_package=com.valmenix.three.biaoqing\n' % (manifest, assets, apk))
