#!/usr/bin/env python3
"""Recomputes the left-out list in pom.xml: compiles every Java file of src/main/java with javac, leaves
out each file that javac reports an error in, and repeats until the rest compiles. Then the same for the
tests in src/test/java, against what is left in (a test waits while a class it tests is left out).
Usage: python3 scripts/leftout.py [--log FILE] [--check DIR]
  --log FILE   FILE gets the first round's javac log (every file compiled together), for ../shared/gapmap.py
  --check DIR  compiles into DIR against the class path of the last run (in $T, default target) and
               prints the list instead of writing pom.xml: a way to try changes while another build runs
"""
import os, re, shutil, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
T = os.environ.get("T", "target")
check = sys.argv[sys.argv.index("--check") + 1] if "--check" in sys.argv else None
if not check:
    subprocess.run(["mvn", "-q", "-B", "clean", "process-classes", "-Dmaven.main.skip=true", "dependency:build-classpath",
                "-Dmdep.outputFile=" + T + "/classpath.txt"], check=True)
out = check or T + "/leftout-classes"
classpath = T + "/classes:" + open(T + "/classpath.txt").read().strip()
extra = [os.path.join(d, f) for d, _, fs in os.walk(T + "/generated-sources/r") for f in fs if f.endswith(".java")]
os.makedirs(T + "/no-sourcepath", exist_ok=True)


def leave_out(roots, extra, classpath, out):
    files = sorted(os.path.join(d, f) for root in roots for d, _, fs in os.walk(root) for f in fs if f.endswith(".java"))
    left, first = set(), True
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    while files:
        todo = [f for f in files if f not in left]
        with open(out + "/args.txt", "w") as args:
            args.write("\n".join('"%s"' % f for f in todo + extra))
        r = subprocess.run(["javac", "-J-Xmx5g", "-nowarn", "-Xmaxerrs", "1000000", "--release", "17", "-encoding", "UTF-8",
                            "-d", out, "-cp", classpath, "-sourcepath", T + "/no-sourcepath",
                            "-implicit:none", "@" + out + "/args.txt"], capture_output=True, text=True)
        log = r.stdout + r.stderr
        if first and "--log" in sys.argv and roots[0] == "src/main/java":
            open(sys.argv[sys.argv.index("--log") + 1], "w").write(log)
        first = False
        bad = {m.group(1) for m in re.finditer(r"^((?:%s)/\S+\.java):\d+: error:" % "|".join(roots), log, re.M)}
        print("round: %d files, %d with errors" % (len(todo), len(bad)), flush=True)
        if r.returncode == 0:
            break
        if not bad and r.returncode < 0:
            print("javac was killed (%d): again" % r.returncode, flush=True)
            continue
        if not bad:
            sys.exit("javac failed outside %s:\n%s" % (roots, log[-5000:]))
        left |= bad
    return sorted(f.split("/", 1 if f.startswith("stubs/") else 3)[-1] for f in left), len(files)


left, count = leave_out(["src/main/java", "stubs"], extra, classpath, out)
tests, test_count = leave_out(["src/test/java"], [], out + ":" + classpath + ":" + T + "/test-aar-classes", out + "-tests")
if check:
    print("\n".join(left + ["tests: " + t for t in tests]))
    sys.exit(0)
pom = open("pom.xml").read()
for mark, names in (("LEFT-OUT", left), ("LEFT-OUT-TESTS", tests)):
    lines = "".join("\n            <exclude>%s</exclude>" % f for f in names)
    pom = re.sub(r"(<!-- %s:.*?-->).*?(\s*<!-- /%s -->)" % (mark, mark), lambda m: m.group(1) + lines + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print("%d of %d files left out, %d of %d tests" % (len(left), count, len(tests), test_count))
