#!/usr/bin/env python3
"""Keeps build/out-of-build.txt at the files of src/main/java that don't compile yet.
   outlist.py        grow the list until `mvn compile` passes
   outlist.py shrink first take back every listed file that compiles in the whole tree (-Pwhole), then grow
Run from the project's root (any worktree)."""
import re, subprocess, sys, os
OUT = 'build/out-of-build.txt'
PERM = {'Cf/b_2.java'} | {'kotlin/jvm/internal/' + f for f in os.listdir('src/main/java/kotlin/jvm/internal')}
root = os.getcwd()
rx = re.compile(r'(?:file://)?' + re.escape(root) + r'/(?:target/src-in|src/main/java)/([^\s:\[]+\.(?:kt|java))')

def load():
    return set(l.strip() for l in open(OUT) if l.strip())

def save(s):
    open(OUT, 'w').write(''.join(x + '\n' for x in sorted(s)))

def compile(*extra):
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile', *extra], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('target/outlist.log', 'w').write(log)
    bad = set()
    for line in log.splitlines():
        if 'ERROR' in line or 'e:' in line or 'File being compiled' in line or 'error:' in line:
            bad.update(m.group(1) for m in rx.finditer(line))
    return r.returncode, bad

before = load()
if sys.argv[1:] == ['shrink']:
    rc, bad = compile('-Pwhole')
    save((before & bad) | PERM)
for it in range(60):
    out = load()
    rc, bad = compile()
    if rc == 0:
        break
    bad -= out
    print('pass', it, 'errors in', len(bad), 'more files', flush=True)
    if not bad:
        sys.exit('an error names no file: see target/outlist.log')
    save(out | bad)
now = load()
print('out of build:', len(now), '(was %d);' % len(before), 'taken in:', len(before - now))
if now - before:
    print('NOTE: these were in the build and went out:', *sorted(now - before), sep='\n  ')
