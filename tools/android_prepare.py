#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): what the Android Gradle plugin would do for this app.

1. Unzips every AAR that maven-dependency-plugin copied to target/aars, puts its classes.jar (and libs/*.jar)
   into target/classes, and copies its res/ with the three rewrites Debian's aapt v1 needs.
2. Runs aapt: R.java for the app and every library package with resources (final ids), and the resource apk.
3. Writes com/android/tools/test_config.properties for Robolectric.
4. For the stand-in server (stubs/server): a hosts file naming every host of the https URLs in src/main, and a
   key store with a certificate for them, which the tests' JVM trusts.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
aars = os.path.join(target, 'aars')
exploded = os.path.join(target, 'aar-exploded')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def rewrite(path, layout):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if layout:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)


def explode(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(exploded, name)
    stamp = os.path.join(out, '.done')
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for dirpath, _, files in os.walk(os.path.join(out, 'res')):
            for f in files:
                if f.endswith('.xml'):
                    rewrite(os.path.join(dirpath, f), os.path.basename(dirpath).startswith('layout'))
        open(stamp, 'w').close()
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith('.class'):
                        z.extract(member, classes)
    res = os.path.join(out, 'res')
    package = None
    if os.path.isdir(res) and os.listdir(res):
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
    return (res if package else None), package


def hosts_and_certificate():
    hosts = set()
    for dirpath, _, files in os.walk(os.path.join(root, 'src', 'main')):
        for f in files:
            if f.endswith(('.java', '.xml', '.js')):
                with open(os.path.join(dirpath, f), encoding='utf-8', errors='replace') as fh:
                    hosts.update(re.findall(r'https?://([A-Za-z0-9.-]+\.[A-Za-z]+)', fh.read()))
    hosts = sorted(h.lower() for h in hosts if h != 'schemas.android.com')
    stub = os.path.join(target, 'stub')
    os.makedirs(stub, exist_ok=True)
    ip = os.environ.get('STUB_IP', '127.0.0.1')
    listing = ''.join(f'{ip} {h}\n' for h in hosts)
    hosts_file = os.path.join(stub, 'hosts')
    store = os.path.join(stub, 'keystore.p12')
    if os.path.exists(store) and os.path.exists(hosts_file) and open(hosts_file).read() == listing:
        return
    with open(hosts_file, 'w') as f:
        f.write(listing)
    if os.path.exists(store):
        os.remove(store)
    san = ','.join(['dns:localhost', 'ip:127.0.0.1'] + [f'dns:{h}' for h in hosts])
    subprocess.run(['keytool', '-genkeypair', '-alias', 'stub', '-keyalg', 'RSA', '-keysize', '2048',
                    '-validity', '3650', '-dname', 'CN=stand-in server', '-ext', 'SAN=' + san,
                    '-storetype', 'PKCS12', '-keystore', store, '-storepass', 'changeit', '-keypass', 'changeit'],
                   check=True, capture_output=True)


def main():
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if aar.endswith('.aar'):
            res, package = explode(os.path.join(aars, aar))
            if res:
                res_dirs.append(res)
                packages.append(package)
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(root, 'src', 'main', 'res')]
    # androidx before the old support library: where both name a resource, the first wins
    for res in sorted(res_dirs, key=lambda r: 'com.android.support' in r):
        cmd += ['-S', res]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
            '--extra-packages', ':'.join(sorted(set(p for p in packages if p != 'com.bramelia.android')))]
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode != 0:
        sys.stderr.write(done.stdout + done.stderr)
        sys.exit(done.returncode)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
                f'android_merged_manifest={manifest}\n'
                'android_custom_package=com.bramelia.android\n')
    hosts_and_certificate()


if __name__ == '__main__':
    main()
