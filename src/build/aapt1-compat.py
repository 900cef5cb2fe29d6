#!/usr/bin/env python3
"""Rewrite an AAR's res/ (aapt2-era) so that Debian's aapt (v1) accepts it.
   values:  <id name="x"/>                       -> <item type="id" name="x"/>
            <attr format=".." name="android:x"/> -> <attr name="android:x"/>  (no re-declaring framework attrs)
            <macro name="m">V</macro>            -> dropped; every @macro/m in the res dir becomes V
            <dimen name="d">30%</dimen>          -> <item type="dimen" format="fraction">
            <font name="f">@font/x</font>        -> <item type="font" name="f">@font/x</item>
   others:  "@id/x"                              -> "@+id/x"  (aapt1 does not see ids declared in later files)
            android:lStar and other attrs newer than API 29 -> dropped; res folders -v30 and later -> dropped
usage: aapt1-compat.py RES_DIR..."""
import os, re, shutil, sys

NEWER_ATTRS = ("lStar",)

def xml_files(res):
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                yield os.path.join(root, f), os.path.basename(root).startswith('values')

for res in sys.argv[1:]:
    # folders for API 30 and later name framework resources that API 29 lacks
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    files = list(xml_files(res))
    macros = {}
    for path, is_values in files:
        if is_values:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
    def inline(s):
        for _ in range(5):  # macros may refer to macros
            n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)).strip(), s)
            if n == s: break
            s = n
        return s
    for path, is_values in files:
        s = o = open(path, encoding='utf-8').read()
        if is_values:
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', s)
            s = re.sub(r'<attr((?:\s+\w+="[^"]*")*?)\s+format="[^"]*"((?:\s+\w+="[^"]*")*?\s+name="android:[^"]+")', r'<attr\1\2', s)
            s = re.sub(r'<attr(\s+name="android:[^"]+")\s+format="[^"]*"', r'<attr\1', s)
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            # framework attrs newer than Debian's framework-res (API 29) that aapt is linked against
            for attr in NEWER_ATTRS:
                s = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', s)
                s = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', s)
        else:
            s = s.replace('"@id/', '"@+id/')
            for attr in NEWER_ATTRS:
                s = re.sub(r'\s+android:%s="[^"]*"' % attr, '', s)
        if macros:
            s = inline(s)
        if s != o:
            open(path, 'w', encoding='utf-8').write(s)
