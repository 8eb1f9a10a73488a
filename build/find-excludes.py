#!/usr/bin/env python3
"""Developer helper: compiles target/filtered-src with build/kc.sh, adds every file that reports an
error to compile-excludes.txt, and repeats until the rest compiles. Files failing on their own errors
and files failing only because they use an excluded file are listed under separate group comments.
A failing file that the first commit did not have stops the run, unless --keep-new (list it apart)
or --drop-new (move it to target/new-failing) is given.
Start it with the header line and the group whose comment begins "# stays out" (files kept out by hand).
Usage: build/find-excludes.py [--keep-new | --drop-new]"""
import re, subprocess, sys, os
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
OWN = '# names a class, member or resource that no file holds, or calls one in another form'
USES = '# uses a file listed above'
NEWG = '# new code, not yet finished: waits on the files above'
ERR = re.compile(r'(?:^|\s)(?:/\S*?)?target/filtered-src/(\S+?\.(?:kt|java)):\d+(?::\d+)?: error')
FIRST = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', 'bf012eb', 'src/main/java/'],
                          capture_output=True, text=True).stdout.replace('src/main/java/', '').split())
rnd = 0
seen = set()
while True:
    rnd += 1
    subprocess.run(['mvn', '-B', '-o', '-q', 'initialize'], check=True)
    subprocess.run(['rm', '-rf', 'target/kc-out'])
    r = subprocess.run(['bash', 'build/kc.sh', 'target/kc-out', 'target/filtered-src'] + (['stubs'] if os.path.isdir('stubs') else []), capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('target/kc-last.log', 'w').write(out)
    bad = sorted(set(m.group(1) for m in ERR.finditer(out)))
    print(f'round {rnd}: exit {r.returncode}, {len(bad)} files with errors', flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print(out[-3000:]); sys.exit(1)
    new = [b for b in bad if b not in FIRST]
    if new:
        print('files the first commit did not have fail to compile:', *new, sep='\n  ')
        if '--keep-new' in sys.argv:  # listed apart under NEWG at the end
            with open('compile-excludes.txt', 'a') as f:
                f.write('\n'.join(new) + '\n')
        elif '--drop-new' in sys.argv:  # a developer's tree: move them out of the way
            for b in new:
                os.makedirs(os.path.dirname('target/new-failing/' + b), exist_ok=True)
                os.rename('src/main/java/' + b, 'target/new-failing/' + b)
        else:
            sys.exit(1)
        bad = [b for b in bad if b in FIRST]
        if not bad:
            continue
    stage = bad[0].rsplit('.', 1)[1]  # kotlinc reports .kt files, javac .java files
    group = USES if stage in seen else OWN
    seen.add(stage)
    lines = open('compile-excludes.txt').read().rstrip('\n').split('\n')
    if group not in lines:
        lines.append(group)
    i = lines.index(group) + 1
    while i < len(lines) and lines[i] and not lines[i].startswith('#'):
        i += 1
    lines[i:i] = bad
    open('compile-excludes.txt', 'w').write('\n'.join(lines) + '\n')
# new code goes last, under its own comment
lines = [l for l in open('compile-excludes.txt').read().split('\n') if l and l != NEWG]
new = sorted(set(l for l in lines if not l.startswith('#') and l not in FIRST))
if new:
    lines = [l for l in lines if l not in new] + [NEWG] + new
    open('compile-excludes.txt', 'w').write('\n'.join(lines) + '\n')

