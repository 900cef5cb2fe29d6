#!/usr/bin/env python3
"""Cut each library package's R.java (aapt --extra-packages writes the app's whole R into every package) down to
   the symbols listed in that AAR's R.txt, the ones its classes were compiled against; values stay the app's.
usage: lib-r.py GEN_DIR APP_PACKAGE PACKAGE=R.txt[,R.txt...]..."""
import os, re, sys

gen, app = sys.argv[1], sys.argv[2]
src = open(os.path.join(gen, *app.split('.'), 'R.java')).read()
decl = {}  # (type, name) -> declaration line(s)
cls = None
it = iter(src.splitlines())
for line in it:
    m = re.match(r'\s*public static final class (\w+) \{', line)
    if m:
        cls = m.group(1); continue
    m = re.match(r'\s*public static final int\[\] (\w+) = \{', line)
    if m:
        body = [line.strip()]
        while not body[-1].endswith('};'):
            body.append(next(it).strip())
        decl[(cls, m.group(1))] = ' '.join(body)
        continue
    m = re.match(r'\s*public static final int (\w+)\s*=\s*[^;]+;', line)
    if m:
        decl[(cls, m.group(1))] = line.strip()

for arg in sys.argv[3:]:
    pkg, txts = arg.split('=', 1)
    want = {}
    for txt in txts.split(','):
        for l in open(txt):
            p = l.split()
            if len(p) >= 3:
                want.setdefault(p[1], set()).add(p[2])
    out = ['package %s;\n\npublic final class R {' % pkg]
    for t in sorted(want):
        lines = [decl[(t, n)] for n in sorted(want[t]) if (t, n) in decl]
        if lines:
            out.append('    public static final class %s {' % t)
            out += ['        ' + l for l in lines]
            out.append('    }')
    out.append('}\n')
    open(os.path.join(gen, *pkg.split('.'), 'R.java'), 'w').write('\n'.join(out))
