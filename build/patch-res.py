#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ (the build's copy, never the project's) into what Debian's aapt v1
reads: <id> tags as <item type="id">, <macro>s inlined where they are used, duplicate attrs
inside one declare-styleable dropped, no formats on android: attrs, fraction <dimen>s as items, and ids in layouts declared where
they are first named. With --r DIR: puts framework attrs newer than API 29 back into the generated R."""
import os, re, sys

# Framework attrs newer than the API 29 framework-res that aapt links against: aapt drops them from
# the styleables, so they are put back into each generated R (name, styleable, id).
NEWER_ATTRS = [('lStar', 'ColorStateListItem', 0x01010647)]


def patch_r(path):
    s = open(path, encoding='utf-8').read()
    for attr, styleable, attr_id in NEWER_ATTRS:
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, s)
        if not m or ('%s_android_%s ' % (styleable, attr)) in s:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new_ids = sorted(ids + [attr_id])
        s = s[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in new_ids) + '\n        ' + s[m.end(2):]
        def renumber(f):
            i = int(f.group(2))
            return f.group(1) + str(new_ids.index(ids[i])) + ';'
        s = re.sub(r'(public static final int %s_\w+ = )(\d+);' % styleable, renumber, s)
        s = s.replace(m.group(1), 'public static final int %s_android_%s = %d;\n        %s'
                      % (styleable, attr, new_ids.index(attr_id), m.group(1)), 1)
    open(path, 'w', encoding='utf-8').write(s)


if sys.argv[1] == '--r':
    for d, _, fs in os.walk(sys.argv[2]):
        for f in fs:
            if f == 'R.java':
                patch_r(os.path.join(d, f))
    sys.exit(0)

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    s = open(p, encoding='utf-8').read()
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
        macros[m.group(1)] = m.group(2).strip()
for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    for _ in range(3):
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr [^>]*name="([^"]+)"', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
    t = re.sub(r'(<attr) format="[^"]*" (name="android:)', r'\1 \2', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '/layout' in p:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
