#!/usr/bin/env python3
"""Resolve the AAR world (androidx & co) by hand, Gradle style (highest version wins),
and print a flat <dependencies> block: every AAR-world artifact declared directly with
the right <type> and a *:* exclusion, other jars left to Maven's own transitive resolution.
POMs are fetched with Maven itself (one batch per BFS level)."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
AAR_WORLD = ('androidx.', 'com.google.android.material', 'com.airbnb.android', 'com.google.accompanist',
             'com.github.permissions-dispatcher')
MAIN_ROOTS = """
androidx.compose.runtime:runtime:1.7.6
androidx.compose.ui:ui:1.7.6
androidx.compose.foundation:foundation:1.7.6
androidx.compose.animation:animation:1.7.6
androidx.compose.material:material:1.7.6
androidx.compose.material:material-icons-extended:1.7.6
androidx.compose.material3:material3:1.3.1
androidx.activity:activity-compose:1.9.3
androidx.navigation:navigation-compose:2.8.5
androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7
androidx.lifecycle:lifecycle-runtime-compose:2.8.7
androidx.room:room-runtime:2.8.4
androidx.room:room-ktx:2.8.4
androidx.lifecycle:lifecycle-livedata:2.8.7
androidx.core:core-ktx:1.13.1
androidx.core:core-splashscreen:1.0.1
androidx.constraintlayout:constraintlayout-compose:1.1.1
com.airbnb.android:lottie-compose:6.6.2
com.google.accompanist:accompanist-permissions:0.36.0
com.google.android.material:material:1.12.0
androidx.multidex:multidex:2.0.1
androidx.appcompat:appcompat:1.7.0
com.github.permissions-dispatcher:permissionsdispatcher:4.9.2
""".split()
TEST_ROOTS = """
androidx.compose.ui:ui-test-junit4:1.7.6
androidx.test:monitor:1.8.0
androidx.test.espresso:espresso-idling-resource:3.7.0
""".split()
PINS = dict(l.rsplit(':', 1) for l in sys.argv[1:])   # g:a:v overrides; g:*:v pins a whole group
def pin(g, a, v):
    return PINS.get(f'{g}:{a}', PINS.get(f'{g}:*', v))

def vkey(v):
    parts = re.split(r'[.\-]', v)
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in parts]

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in missing)
    os.makedirs('fetch', exist_ok=True)
    open('fetch/pom.xml', 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', 'fetch/pom.xml', 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode: print(r.stdout[-3000:], file=sys.stderr)

def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {'project.version': v, 'version': v, 'pom.version': v}
    p = root.find(NS + 'properties')
    if p is not None:
        for e in p: props[e.tag.replace(NS, '')] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    packaging = (root.findtext(NS + 'packaging') or 'jar').strip()
    if root.find(NS + 'parent') is not None: print(f'note: {g}:{a}:{v} has a parent', file=sys.stderr)
    out = []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        t = lambda k: sub(d.findtext(NS + k)).strip()
        if t('scope') in ('test', 'provided', 'system') or t('optional') == 'true': continue
        ver = t('version').strip('[]()').split(',')[0]
        out.append((t('groupId'), t('artifactId'), ver, t('type') or 'jar'))
    return packaging, out

def closure(roots, known):
    want = {}   # (g,a) -> max version
    for c in roots:
        g, a, v = c.split(':'); want[(g, a)] = max(v, want.get((g, a), v), key=vkey)
    info = {}   # (g,a,v) -> (packaging, deps)
    leaf_jars = {}
    while True:
        todo = [(g, a, pin(g, a, v)) for (g, a), v in want.items() if (g, a, pin(g, a, v)) not in info]
        if not todo: break
        fetch(todo)
        for c in todo:
            info[c] = parse(*c)
            for g, a, v, t in info[c][1]:
                if not g.startswith(AAR_WORLD):
                    leaf_jars[(g, a)] = max(v, leaf_jars.get((g, a), v), key=vkey); continue
                if (g, a) not in want or vkey(v) > vkey(want[(g, a)]): want[(g, a)] = v
    res = []
    for (g, a), v in sorted(want.items()):
        v = pin(g, a, v)
        packaging, deps = info[(g, a, v)]
        is_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _, _ in deps)
        if is_root: continue                     # KMP root: metadata only, classes live in -android/-jvm
        res.append((g, a, v, 'aar' if packaging == 'aar' else 'jar'))
    return res, leaf_jars

main, main_leaf = closure(MAIN_ROOTS, {})
test_all, test_leaf = closure(MAIN_ROOTS + TEST_ROOTS, {})
main_ga = {(g, a) for g, a, _, _ in main}
def line(g, a, v, t, scope):
    return (f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            + (f'<type>{t}</type>' if t != 'jar' else '') + (f'<scope>{scope}</scope>' if scope != 'compile' else '')
            + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
print('    <!-- generated by gen-deps.py: AAR-world closure, highest version wins -->')
for g, a, v, t in test_all:
    print(line(g, a, v, t, 'compile' if (g, a) in main_ga else 'test'))
print('    <!-- plain jars asked for by the AAR world (versions: highest asked) -->', file=sys.stderr)
for (g, a), v in sorted(test_leaf.items()):
    print(f'    {g}:{a}:{v}' + ('' if (g, a) in main_leaf else '  (test only)'), file=sys.stderr)
