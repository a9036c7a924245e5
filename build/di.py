#!/usr/bin/env python3
"""Helpers for app/di/DaggerAppComponent.java (the hand-written Hilt components).

  python3 build/di.py bind CLASS...   prints, for each class (fully qualified or simple name), the
                                      two lines of a once-created binding in SingletonCImpl:
                                      a Provider field calling its constructor with the bindings
                                      named after its parameter types, and the method returning it.
  python3 build/di.py check           lists the bindings the component calls but does not define,
                                      and constructor calls whose argument count or argument types
                                      do not fit the class's constructor as the sources declare it.
  python3 build/di.py deps CLASS...   the classes a class needs, transitively, with their state
                                      (in the build, out of it, missing) and constructor parameters.

It reads the sources with regular expressions, not a compiler: a rough guide, not a proof.
"""
#!/usr/bin/env python3
"""Index classes in src/main/java (+stubs): FQN -> file, ctor params, supertypes. Walk deps from roots."""
import os, re, sys, json
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = [ROOT + '/src/main/java', ROOT + '/stubs']
out = set(l.strip() for l in open(ROOT + '/build/out-of-build.txt') if l.strip())

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', lambda m: ' ' * 0, s, flags=re.S)
    s = re.sub(r'//[^\n]*', '', s)
    return s

def split_top(s, sep=','):
    parts, depth, cur = [], 0, ''
    for ch in s:
        if ch in '(<[{': depth += 1
        elif ch in ')>]}': depth -= 1
        if ch == sep and depth == 0:
            parts.append(cur); cur = ''
        else: cur += ch
    if cur.strip(): parts.append(cur)
    return parts

def match_paren(s, i):
    depth = 0
    for j in range(i, len(s)):
        if s[j] == '(': depth += 1
        elif s[j] == ')':
            depth -= 1
            if depth == 0: return j
    return -1

index = {}
simple = {}
for base in SRC:
    for dp, dn, fn in os.walk(base):
        for f in fn:
            if not (f.endswith('.kt') or f.endswith('.java')): continue
            p = os.path.join(dp, f); rel = os.path.relpath(p, base)
            txt = strip_comments(open(p, errors='ignore').read())
            m = re.search(r'^\s*package\s+([\w.]+)', txt, re.M)
            pkg = m.group(1) if m else ''
            imports = dict((i.split('.')[-1] if not a else a, i) for i, a in re.findall(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', txt, re.M))
            if f.endswith('.kt'):
                for m in re.finditer(r'^[ \t]*((?:(?:public|internal|private|data|open|abstract|sealed|inner|annotation|enum|value|fun)\s+)*)(class|object|interface)\s+(\w+)(?:<[^>]*>)?', txt, re.M):
                    name = m.group(3); j = m.end(); params = []; sup = []
                    rest = txt[j:j+4000]
                    mm = re.match(r'\s*(?:(?:private|internal|public|protected)?\s*(?:@\w+\s*)*constructor\s*)?\(', rest)
                    if mm and m.group(2) == 'class':
                        k = match_paren(rest, mm.end()-1)
                        body = rest[mm.end():k]
                        for prm in split_top(body):
                            prm = re.sub(r'@\w+(\([^)]*\))?', '', prm).strip()
                            pm = re.match(r'(?:(?:private|internal|public|protected|override|val|var|vararg)\s+)*(\w+)\s*:\s*([^=]+?)(\s*=.*)?$', prm, re.S)
                            if pm: params.append((pm.group(1), pm.group(2).strip(), bool(pm.group(3))))
                        rest2 = rest[k+1:]
                    else:
                        rest2 = rest
                    sm = re.match(r'\s*:\s*([^{\n]+)', rest2)
                    if sm: sup = [re.sub(r'[(<].*', '', x).strip() for x in split_top(sm.group(1))]
                    fq = (pkg + '.' if pkg else '') + name
                    index.setdefault(fq, dict(file=rel, out=rel in out, kind=m.group(2), params=params, sup=sup, imports=imports, pkg=pkg))
                    simple.setdefault(name, []).append(fq)
            else:
                for m in re.finditer(r'^[ \t]*((?:(?:public|private|protected|static|final|abstract)\s+)*)(class|interface|enum)\s+(\w+)(?:<[^{]*?>)?([^{]*)\{', txt, re.M):
                    name = m.group(3); sup = re.findall(r'[\w.]+', re.sub(r'<[^>]*>', '', m.group(4)))
                    sup = [x for x in sup if x not in ('extends', 'implements')]
                    params = []
                    cm = re.search(r'(?:@Inject\s+)?(?:public\s+|protected\s+)?' + name + r'\s*\(([^)]*)\)\s*\{', txt)
                    if cm:
                        for prm in split_top(cm.group(1)):
                            prm = re.sub(r'@\w+', '', prm).strip().split()
                            if len(prm) >= 2: params.append((prm[-1], ' '.join(prm[:-1]), False))
                    fq = (pkg + '.' if pkg else '') + name
                    index.setdefault(fq, dict(file=rel, out=rel in out, kind=m.group(2), params=params, sup=sup, imports=imports, pkg=pkg))
                    simple.setdefault(name, []).append(fq)

def resolve(t, ctx):
    t = re.sub(r'<.*', '', t).rstrip('?').strip()
    if '.' in t and t in index: return t
    head = t.split('.')[0]
    if head in ctx['imports']:
        fq = ctx['imports'][head] + t[len(head):]
        return fq
    if ctx['pkg'] + '.' + t in index: return ctx['pkg'] + '.' + t
    return t

impls = {}
for fq, d in index.items():
    for s in d['sup']:
        impls.setdefault(resolve(s, d), []).append(fq)

def show(fq, depth=0, seen=None, maxdepth=8):
    seen = seen if seen is not None else set()
    d = index.get(fq)
    pad = '  ' * depth
    if d is None:
        print(f'{pad}{fq}  **MISSING**'); return
    st = 'OUT' if d['out'] else 'in'
    im = impls.get(fq, [])
    extra = ''
    if d['kind'] == 'interface' or (d['kind']=='class' and 'abstract' in ''):
        extra = ' impls=' + ','.join(im) if im else ' (no impl)'
    if fq in seen:
        print(f'{pad}{fq} [{st}] ...'); return
    seen.add(fq)
    print(f'{pad}{fq} [{st}] {d["kind"]} {d["file"]}{extra}')
    if depth >= maxdepth: return
    for n, t, dflt in d['params']:
        r = resolve(t, d)
        if dflt: print(f'{pad}  - {n}: {t} = default'); continue
        if r.startswith(('kotlin.', 'java.', 'android.', 'androidx.', 'kotlinx.')) or r in ('String','Int','Long','Boolean','Context','Application'):
            print(f'{pad}  - {n}: {r}'); continue
        print(f'{pad}  - {n}:'); show(r, depth+2, seen, maxdepth)
    if d['kind'] == 'interface':
        for i in im[:3]:
            print(f'{pad}  => impl'); show(i, depth+2, seen, maxdepth)


# --- flat closure ---
def provided():
    res = {}
    for fq, d in index.items():
        if not d['file'].startswith('app/di2/') and 'Module' not in fq: continue
        try: txt = open(os.path.join(SRC[0], d['file'])).read()
        except: continue
        for m in re.finditer(r'@Provides[\s\S]*?fun\s+(\w+)\s*\(([^)]*)\)\s*(?::\s*([\w.<>?, @]+))?', txt):
            rt = m.group(3)
            if rt: res.setdefault(resolve(rt.strip().split()[-1] if ' ' in rt.strip() else rt.strip(), d), []).append(fq + '.' + m.group(1))
    return res

def closure(roots):
    prov = provided()
    order, seen = [], set()
    def visit(fq):
        if fq in seen: return
        seen.add(fq)
        d = index.get(fq)
        if fq in prov:
            order.append((fq, 'PROVIDED by ' + ','.join(prov[fq]), [])); return
        if d is None:
            order.append((fq, 'MISSING', [])); return
        deps = []
        for n, t, dflt in d['params']:
            if dflt: continue
            r = resolve(t, d)
            deps.append((n, r))
        if d['kind'] == 'interface':
            im = impls.get(fq, [])
            order.append((fq, ('in ' if not d['out'] else 'OUT ') + 'interface impls=' + ','.join(im), []))
            for i in im[:1]: visit(i)
            return
        for n, r in deps:
            if r.split('.')[0] in ('kotlin','java','android','androidx','kotlinx') or r in ('String','Int','Long','Boolean','Context','Application'): continue
            visit(r)
        order.append((fq, ('in' if not d['out'] else 'OUT') + ' ' + d['file'], deps))
    for r in roots:
        if r not in index and r in simple: r = simple[r][0]
        visit(r)
    return order


def lc(s): return s[0].lower() + s[1:]

def bind(names):
    for fq in names:
        if fq not in index and fq in simple: fq = simple[fq][0]
        if fq not in index:
            print(f'// {fq}: not found'); continue
        d = index[fq]; s = fq.split('.')[-1]
        args = ', '.join(lc(resolve(t, d).split('.')[-1]) + '()' for n, t, df in d['params'] if not df)
        dflt = [n for n, t, df in d['params'] if df]
        note = f' // parameters with defaults, pass them too: {dflt}' if dflt else ''
        print(f'    private final Provider<{s}> {lc(s)} = singleton(() -> new {s}({args}));{note}')
        print(f'    {s} {lc(s)}() {{ return {lc(s)}.get(); }}')
        print(f'    // import {fq};')

def check():
    comp = open(ROOT + '/src/main/java/app/di/DaggerAppComponent.java').read()
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', comp, re.M))
    # binding method return types: "    Type name() {"
    rets = {}
    for t, n in re.findall(r'^\s+(?:(?:public|private|protected)\s+)?([\w.<>]+)\s+(\w+)\(\)\s*\{', comp, re.M):
        rets[n] = t
    def fq(t):
        t = re.sub(r'<.*', '', t)
        return imports.get(t, t)
    def assignable(argt, paramfq):
        a = fq(argt)
        if a == paramfq or a.split('.')[-1] == paramfq.split('.')[-1]: return True
        # a implements param?
        d = index.get(a)
        seen=set()
        stack=[a]
        while stack:
            x=stack.pop()
            if x in seen: continue
            seen.add(x)
            dd=index.get(x)
            if not dd: continue
            for s_ in dd['sup']:
                r=resolve(s_, dd)
                if r==paramfq: return True
                stack.append(r)
        return False
    problems = 0
    for m in re.finditer(r'new (\w[\w.]*)\(((?:[^()]|\([^()]*\))*)\)', comp):
        cls, args = m.group(1), m.group(2)
        f = fq(cls)
        d = index.get(f)
        if d is None:
            continue
        params = [(n, resolve(t, d), df) for n, t, df in d['params']]
        argl = [a.strip() for a in split_top(args)] if args.strip() else []
        req = [p for p in params if not p[2]]
        if not (len(req) <= len(argl) <= len(params)):
            print(f'ARITY {cls}: {len(argl)} args, params {[(p[0], p[1].split(".")[-1], "dflt" if p[2] else "") for p in params]}'); problems+=1; continue
        for a, p in zip(argl, params):
            mm = re.match(r'(?:s\.|singletonCImpl\.|this\.)?(\w+)\(\)$', a)
            if not mm or mm.group(1) not in rets: continue
            if not assignable(rets[mm.group(1)], p[1]):
                print(f'TYPE {cls}.{p[0]}: param {p[1]} <- {a} : {rets[mm.group(1)]}'); problems+=1
    # methods called but not defined
    called = set(re.findall(r'(?<![\w.])(?:s\.|singletonCImpl\.|activityRetainedCImpl\.)?(\w+)\(\)', comp)) | set(re.findall(r'this::(\w+)', comp))
    undefined = sorted(c for c in called if c not in rets and c not in ('super','build','get','getName','keySet','viewModelProviders','getViewModelKeys','emptyMap','toString','builder','getHiltViewModelMap','getHiltViewModelAssistedMap') and not c[0].isupper())
    print('undefined bindings:', ' '.join(undefined))
    from collections import Counter
    fields = Counter(re.findall(r'^\s+private final Provider<[^=]+> (\w+) =', comp, re.M))
    methods = Counter(n for t, n in re.findall(r'^\s+(?:(?:public|private|protected)\s+)?([\w.<>]+)\s+(\w+)\(\)\s*\{', comp, re.M))
    simple_imports = Counter(i.split('.')[-1] for i in set(re.findall(r'^import ([\w.]+);', comp, re.M)))
    clash = sorted(n for n, c in simple_imports.items() if c > 1)
    if clash:
        print('two imports of the same simple name:', ' '.join(clash)); problems += 1
    dups = sorted(n for n, c in list(fields.items()) + list(methods.items()) if c > 1 and n not in ('build', 'getScope', 'getStore', 'getComponent', 'getCoordinator', 'getSurveyScope'))
    if dups:
        print('defined twice:', ' '.join(sorted(set(dups)))); problems += 1
    print('problems', problems)


def deps_cmd(names):
    for fq, st, ds in closure(names):
        print(f'{fq}  [{st}]')
        for n, r in ds: print(f'      {n}: {r}')

if __name__ == '__main__':
    cmd, args = (sys.argv[1], sys.argv[2:]) if len(sys.argv) > 1 else ('check', [])
    {'bind': lambda: bind(args), 'check': check, 'deps': lambda: deps_cmd(args)}[cmd]()
