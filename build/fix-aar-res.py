# Rewrites an unpacked AAR's res/ so that Debian's aapt (API 29) reads it: drops android:lStar (API 31), writes
# <id name> as <item type="id">, inlines material's <macro> values, drops format= on android: attrs and the
# folders for API 30+, and lets a layout name an id that it declares further down.
import os, re, shutil, sys

root = sys.argv[1]
for d in os.listdir(root):
    if re.search(r'-v(3\d)', d):
        shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
        macros[name] = value.strip()
for p in files:
    text = open(p, encoding='utf-8').read()
    new = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if os.path.basename(os.path.dirname(p)).startswith('layout'):
        new = re.sub(r'="@id/', '="@+id/', new)
    if new != text:
        open(p, 'w', encoding='utf-8').write(new)
