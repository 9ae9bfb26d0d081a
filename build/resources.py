#!/usr/bin/env python3
"""Runs in Maven's generate-sources phase (see pom.xml).

1. Unpacks the Android archives that pom.xml names (<type>aar</type>), from the local Maven repository
   (the first argument): the classes of their classes.jar into target/classes, which is on every class
   path of the build (Maven puts no AAR on one), their res/, AndroidManifest.xml and R.txt into
   target/aar/GROUP__ARTIFACT.
2. Lays the sources that are in the build into target/src: every .java/.kt file under src/main/java and
   stubs/, less those that build/left-out.txt names (a path or a folder a line, relative to the project
   root; '#' starts a comment) and less the decompiled R$*.java copies (aapt writes R).
3. Links src/main/res with the unpacked AARs' res/ (target/aar/*/res) with Debian's aapt against
   framework-res.apk: the R classes of the app and of every library package that has resources go to
   target/generated-sources/r, the resource package to target/resources.ap_.
4. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
RFILE = re.compile(r'R\$\w+(\.2)?\.java$')


def unpack_aars(repo):
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    n = 0
    for dep in re.findall(r'<dependency>(.*?)</dependency>', pom, re.S):
        if '<type>aar</type>' not in dep:
            continue
        g, a, v = (re.search(r'<%s>([^<]+)</%s>' % (k, k), dep).group(1) for k in ('groupId', 'artifactId', 'version'))
        aar = os.path.join(repo, *g.split('.'), a, v, '%s-%s.aar' % (a, v))
        out = os.path.join(T, 'aar', '%s__%s' % (g, a))
        stamp = os.path.join(out, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith('res/') or name in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(name, out)
            if 'classes.jar' in z.namelist():
                with z.open('classes.jar') as cj, zipfile.ZipFile(cj) as jar:
                    for name in jar.namelist():
                        if not name.endswith('/') and not re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', name):
                            jar.extract(name, classes)
        open(stamp, 'w').close()
        n += 1
    print(f'resources.py: {n} AARs unpacked')


def left_out():
    path = os.path.join(ROOT, 'build', 'left-out.txt')
    out = set()
    for line in open(path):
        line = line.split('#')[0].strip()
        if line:
            out.add(os.path.normpath(line))
    return out


def lay_sources():
    skip = left_out()
    dest = os.path.join(T, 'src')
    shutil.rmtree(dest, ignore_errors=True)
    n = 0
    for base in ('src/main/java', 'stubs'):
        top = os.path.join(ROOT, base)
        for dp, dns, fns in os.walk(top):
            dns.sort()
            for fn in fns:
                if not fn.endswith(('.java', '.kt')) or RFILE.match(fn):
                    continue
                rel = os.path.relpath(os.path.join(dp, fn), ROOT)
                d = rel
                while d and d not in skip:
                    d = os.path.dirname(d)
                if d:
                    continue
                target = os.path.join(dest, os.path.relpath(rel, base))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(os.path.join(ROOT, rel), target)
                n += 1
    print(f'resources.py: {n} source files in the build')


# Library resources written for newer aapt versions than Debian's: attributes that framework-res.apk
# (API 29) lacks are dropped, <macro> values are put in where they are used, <id> tags become <item
# type="id">, a styleable lists an attr once and gives no format to android: attrs, a percentage
# dimen (aapt 1 refuses it) becomes 16dp, and layouts may name an id before the line that adds it.
UNKNOWN_ATTRS = ('android:lStar',)


def clean_library_res(src, dst, macros):
    for dp, dns, fns in os.walk(src):
        rel = os.path.relpath(dp, src)
        if rel.startswith(('values-v31', 'values-v33', 'values-v34', 'values-v35', 'color-v31', 'color-v33',
                           'layout-v31', 'drawable-v31', 'values-night-v31')):
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for fn in fns:
            s, d = os.path.join(dp, fn), os.path.join(dst, rel, fn)
            if fn.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                for a in UNKNOWN_ATTRS:
                    text = re.sub(r'<item name="%s">[^<]*</item>' % re.escape(a), '', text)
                    text = re.sub(r'\s%s="[^"]*"' % re.escape(a), '', text)
                    text = re.sub(r'<attr name="%s"\s*/>' % re.escape(a), '', text)
                text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                text = re.sub(r'(<dimen name="[^"]+">)[\d.]+%(</dimen>)', r'\g<1>16dp\2', text)
                if rel.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', one_attr_each, text, flags=re.S)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy2(s, d)


def one_attr_each(m):
    """a declare-styleable that names an attr twice (aapt 1 refuses it) keeps the first"""
    seen = set()

    def keep(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return re.sub(r' format="[^"]*"', '', a.group(0)) if a.group(1).startswith('android:') else a.group(0)
    return re.sub(r'<attr (?:format="[^"]*" )?name="([^"]+)"(?: format="[^"]*")?\s*/>', keep, m.group(0))


def link_resources():
    aars = os.path.join(T, 'aar')
    libres, packages, lib_packages = [], [], []
    for name in sorted(os.listdir(aars)):
        base = os.path.join(aars, name)
        man = os.path.join(base, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1) if os.path.exists(man) else None
        rtxt = os.path.join(base, 'R.txt')
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt):
            packages.append(pkg)
            lib_packages.append((name, pkg))
        if os.path.isdir(os.path.join(base, 'res')) and os.listdir(os.path.join(base, 'res')):
            libres.append((name, os.path.join(base, 'res')))
    work = os.path.join(T, 'aapt')
    shutil.rmtree(work, ignore_errors=True)
    dirs, macros = [], {}
    for name, res in libres:
        for dp, _, fns in os.walk(res):
            for fn in fns:
                if fn.endswith('.xml') and os.path.basename(dp).startswith('values'):
                    macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(os.path.join(dp, fn)).read()))
    for name, res in libres:
        dst = os.path.join(work, 'res', name)
        clean_library_res(res, dst, macros)
        dirs += ['-S', dst]
    rdir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    own = extra_r_packages() | {'com.renletix.obnetec'}
    extra = sorted(set(packages) | own)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')] + dirs + [
           '-I', FRAMEWORK, '-J', rdir, '-F', os.path.join(T, 'resources.ap_'),
           '--extra-packages', ':'.join(p for p in extra if p != 'com.renletix.obnetec')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('resources.py: aapt failed')
    keep_dropped_indexes(rdir)
    for pkg in own:
        path = os.path.join(rdir, *pkg.split('.'), 'R.java')
        if os.path.exists(path):
            text = re.sub(r'\s*/\*\*.*?\*/', '', open(path).read(), flags=re.S)
            open(path, 'w').write(text)
    for name, pkg in lib_packages:
        if pkg not in own:
            trim_r(os.path.join(rdir, *pkg.split('.'), 'R.java'), os.path.join(aars, name, 'R.txt'))
    props = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=com.renletix.obnetec\n')
    print(f'resources.py: R for {len(extra)} packages, {len(libres)} library res folders linked')


def trim_r(path, rtxt):
    """a library's R keeps the names that its R.txt lists (aapt writes every name into every package)"""
    if not os.path.exists(path):
        return
    names = {(l.split()[1], l.split()[2]) for l in open(rtxt) if len(l.split()) > 2}
    text = re.sub(r'/\*\*.*?\*/', '', open(path).read(), flags=re.S)
    out, kind, skipping = [], None, False
    for line in text.split('\n'):
        m = re.match(r'    public static final class (\w+) \{', line)
        if m:
            kind = m.group(1)
        f = re.match(r'        public static final int(?:\[\])? (\w+)', line)
        if f:
            skipping = (kind, f.group(1)) not in names
            if skipping and not line.rstrip().endswith(';'):
                skipping = 'array'
            if skipping:
                continue
        elif skipping == 'array':
            skipping = not line.strip().endswith('};') and 'array'
            continue
        if line.strip():
            out.append(line)
    open(path, 'w').write('\n'.join(out) + '\n')


def keep_dropped_indexes(rdir):
    """library code still reads R.styleable.X_android_lStar: it gets the index of X_lStar (the same colour
    attribute in the app namespace), so that a colour state list reads that one"""
    for dp, _, fns in os.walk(rdir):
        for fn in fns:
            if fn != 'R.java':
                continue
            path = os.path.join(dp, fn)
            text = open(path).read()
            for a in UNKNOWN_ATTRS:
                name = a.split(':')[1]
                adds = ''.join('        public static final int %s_android_%s=%s;\n' % (s, name, i) for s, i in
                               re.findall(r'public static final int (\w+)_%s\s*=\s*(\d+);' % name, text)
                               if not re.search(r'int %s_android_%s\s*=' % (s, name), text))
                if adds:
                    text = text.replace('    public static final class styleable {\n',
                                        '    public static final class styleable {\n' + adds, 1)
            open(path, 'w').write(text)


def extra_r_packages():
    """R packages that the app's own code uses (besides the app's package): those of the tree's decompiled
    R$ files, of imported R classes, and of R classes named with their package"""
    pkgs = set()
    use = re.compile(r'^import\s+((?:[a-z]\w*\.)+)R\s*;?\s*$|\b((?:[a-z]\w*\.)+)R\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|id|'
                     r'integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml)\b', re.M)
    for base in ('src/main/java', 'stubs'):
        for dp, _, fns in os.walk(os.path.join(ROOT, base)):
            for fn in fns:
                if RFILE.match(fn):
                    pkgs.add(os.path.relpath(dp, os.path.join(ROOT, base)).replace(os.sep, '.'))
                elif fn.endswith(('.java', '.kt')):
                    text = open(os.path.join(dp, fn), encoding='utf-8', errors='replace').read()
                    pkgs.update(m.rstrip('.') for ms in use.findall(text) for m in ms
                                if m and not m.startswith(('android.', 'java')))
    return pkgs


if __name__ == '__main__':
    unpack_aars(sys.argv[1])
    lay_sources()
    link_resources()
