// Build helper run by gmavenplus in generate-sources (see pom.xml). It does what the Android Gradle plugin would:
//  1. stages the sources: src/main/java less the files named in pending-sources.txt -> target/staged-src (symlinks);
//  2. resolves the AAR dependency graph Gradle-style (highest version wins), unpacks each AAR and puts its
//     classes.jar and libs/*.jar on the compile/test class paths;
//  3. sanitises the AARs' res/ for Debian's aapt (v1), merges the manifests, runs aapt: R.java, library R classes,
//     resources.ap_ and the Robolectric test_config.properties.
import groovy.xml.XmlParser
import groovy.xml.XmlUtil
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

def basedir = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
aarDir.mkdirs()
def APP_PKG = 'com.obtarel.mj'

// ---------------------------------------------------------------- 1. staged sources
def pendingFile = new File(basedir, 'pending-sources.txt')
def pending = pendingFile.exists() ? pendingFile.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
def stage = { String from, File staged ->
    def srcRoot = new File(basedir, from).toPath()
    if (staged.exists()) staged.deleteDir()
    int count = 0
    if (!Files.isDirectory(srcRoot)) return count
    Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { Path p ->
        def rel = srcRoot.relativize(p).toString()
        if (pending.contains(from + '/' + rel)) return
        def dest = staged.toPath().resolve(rel)
        Files.createDirectories(dest.parent)
        Files.createSymbolicLink(dest, p.toAbsolutePath())
        count++
    }
    count
}
// classes of files that went back on the list must not linger and satisfy their dependents
new File(project.build.outputDirectory).deleteDir()
new File(project.build.testOutputDirectory).deleteDir()
def staged = new File(target, 'staged-src'), stagedTest = new File(target, 'staged-test')
int stagedCount = stage('src/main/java', staged)
int stagedTests = stage('src/test/java', stagedTest)
log.info("staged ${stagedCount} sources and ${stagedTests} tests, ${pending.size()} pending")
project.compileSourceRoots.clear()
project.addCompileSourceRoot(staged.path)
project.testCompileSourceRoots.clear()
project.addTestCompileSourceRoot(stagedTest.path)
def stubs = new File(basedir, 'stubs/java')
if (stubs.exists()) project.addCompileSourceRoot(stubs.path)
def backend = new File(basedir, 'stubs/backend/java')
if (backend.exists()) project.addTestCompileSourceRoot(backend.path)

// hosts file for the test JVM (-Djdk.net.hosts.file): the backend stand-in's host names on a loopback address of this
// checkout's own, so that test runs of two checkouts on one machine do not meet on port 443
def hostsIn = new File(basedir, 'stubs/backend/hosts')
if (hostsIn.exists()) {
    int h = Math.abs(basedir.canonicalPath.hashCode())
    def ip = "127.${1 + h % 200}.${(h >> 8) % 250}.${2 + (h >> 16) % 250}"
    target.mkdirs()
    new File(target, 'hosts').text = hostsIn.text.replaceAll(/(?m)^127\.0\.0\.1(\s+)(?!localhost)/, ip + '$1')
}

// ---------------------------------------------------------------- 2. AAR graph
RepositorySystem repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def remotes = project.remoteProjectRepositories
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')

def ga = { g, a -> "${g}:${a}".toString() }
def cleanVersion = { String v ->
    if (v == null) return null
    def m = v =~ /^[\[(]([^,\])]*)(,.*)?[\])]$/
    m.matches() ? m.group(1) : v
}
def newer = { String a, String b -> new ComparableVersion(a).compareTo(new ComparableVersion(b)) > 0 }

def forced = [:]          // g:a -> version that wins (BOMs, direct declarations, Maven-resolved jars)
project.dependencyManagement?.dependencies?.each { forced[ga(it.groupId, it.artifactId)] = it.version }
project.dependencies.each { if (it.version) forced[ga(it.groupId, it.artifactId)] = it.version }
def mavenResolved = [:]
project.artifacts.each { if (it.type != 'aar') { mavenResolved[ga(it.groupId, it.artifactId)] = it; forced[ga(it.groupId, it.artifactId)] = it.baseVersion } }

def selected = [:], scopeOf = [:], queue = [] as LinkedHashSet, constraints = []
def excluded = (project.properties['aar.exclude'] ?: '').split(',')*.trim().findAll { it } as Set
// whole groups held at one version (a library built against a newer set must not split the group)
def groupPins = (project.properties['aar.groups'] ?: '').split(',')*.trim().findAll { it }.collectEntries { it.split('=') as List }
def request
request = { String key, String v, String scope ->
    if (v == null || excluded.contains(key)) return
    def f = forced[key] ?: groupPins[key.split(':')[0]]
    if (f && f != v && newer(v, f)) log.debug("aar: ${key} pinned to ${f} but ${v} is requested")
    if (f) v = f
    def cur = selected[key]
    def sc = (scope == 'compile' || scopeOf[key] == 'compile') ? 'compile' : 'test'
    if (cur == null || newer(v, cur) || sc != scopeOf[key]) {
        selected[key] = (cur == null || newer(v, cur)) ? v : cur
        scopeOf[key] = sc
        queue << key
    }
}
project.artifacts.findAll { it.type == 'aar' }.each {
    request(ga(it.groupId, it.artifactId), it.baseVersion, it.scope in ['compile', 'provided', 'runtime'] ? 'compile' : 'test')
}

def descCache = [:]
def packaging = [:]
def readDescriptor = { String key, String v ->
    def id = "${key}:${v}"
    if (!descCache.containsKey(id)) {
        def (g, a) = key.split(':')
        def req = new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), remotes, null)
        def res = repoSystem.readArtifactDescriptor(repoSession, req)
        descCache[id] = res
        def pomReq = new ArtifactRequest(new DefaultArtifact(g, a, 'pom', v), remotes, null)
        def pom = repoSystem.resolveArtifact(repoSession, pomReq).artifact.file
        def pk = (pom.text =~ /<packaging>([^<]+)<\/packaging>/)
        packaging[id] = pk.find() ? pk.group(1).trim() : 'jar'
    }
    descCache[id]
}
// the mirror here is partial: where a requested version is not served, take the nearest served one above it (else below)
def available = { String key, String v ->
    def (g, a) = key.split(':')
    def req = new org.eclipse.aether.resolution.VersionRangeRequest(new DefaultArtifact(g, a, 'pom', '[0,)'), remotes, null)
    def versions = repoSystem.resolveVersionRange(repoSession, req).versions*.toString()
    versions.find { !newer(v, it) && it != v } ?: versions.reverse().find { newer(v, it) }
}
while (true) {
    while (queue) {
        def key = queue.first(); queue.remove(key)
        def v = selected[key]
        def res
        try { res = readDescriptor(key, v) } catch (e) {
            def alt = available(key, v)
            if (!alt) { log.warn("aar: no served version of ${key} near ${v}"); selected.remove(key); continue }
            log.warn("aar: ${key}:${v} is not served, taking ${alt}")
            selected[key] = alt
            res = readDescriptor(key, alt)
        }
        res.dependencies.each { d ->
            if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
            def art = d.artifact
            request(ga(art.groupId, art.artifactId), cleanVersion(art.baseVersion), scopeOf[key])
        }
        res.managedDependencies.each { d -> constraints << [ga(d.artifact.groupId, d.artifact.artifactId), cleanVersion(d.artifact.baseVersion), key] }
    }
    constraints.each { c -> if (selected.containsKey(c[0]) && !forced[c[0]] && newer(c[1], selected[c[0]])) request(c[0], c[1], scopeOf[c[2]]) }
    if (!queue) break
}

def extra = []
def classpathLines = []
def aars = []   // [key, version, dir, scope]
def resolve = { String g, String a, String ext, String v ->
    repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), remotes, null)).artifact.file
}
def addJar = { String g, String a, String v, String classifier, File f, String scope ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier, jarHandler)
    art.file = f
    extra << art
    classpathLines << "${scope} ${f}"
}
selected.each { key, v ->
    if (mavenResolved.containsKey(key)) return
    def (g, a) = key.split(':')
    def pk = packaging["${key}:${v}"]
    def scope = scopeOf[key]
    if (pk == 'pom') return
    File file = null
    String kind = pk == 'aar' ? 'aar' : 'jar'
    try { file = resolve(g, a, kind, v) } catch (e) {
        kind = kind == 'aar' ? 'jar' : 'aar'
        try { file = resolve(g, a, kind, v) } catch (e2) { log.warn("aar: cannot resolve ${key}:${v}"); return }
    }
    if (kind == 'jar') { addJar(g, a, v, null, file, scope); return }
    def dir = new File(aarDir, "${g}/${a}-${v}")
    def stamp = new File(dir, '.unpacked2')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def out = new File(dir, e.name)
                if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
                out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { ins -> out.bytes = ins.bytes }
            }
        }
        // The only FlexibleAdapter build served is Java 21's (class files 65), though it uses nothing of Java 18+:
        // its class files are marked 61, so that the test JVM (Java 17) loads them.
        def classesJar = new File(dir, 'classes.jar')
        if (g == 'eu.davidea' && classesJar.exists()) {
            def bos = new ByteArrayOutputStream()
            def zin = new ZipInputStream(new ByteArrayInputStream(classesJar.bytes)), zout = new ZipOutputStream(bos)
            for (def e = zin.nextEntry; e != null; e = zin.nextEntry) {
                byte[] b = zin.readAllBytes()
                if (e.name.endsWith('.class') && b.length > 8 && (b[6] & 0xff) * 256 + (b[7] & 0xff) > 61) { b[6] = 0; b[7] = 61 }
                zout.putNextEntry(new ZipEntry(e.name)); zout.write(b); zout.closeEntry()
            }
            zout.close(); classesJar.bytes = bos.toByteArray()
        }
        stamp.text = 'ok'
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) addJar(g, a, v, 'aar-classes', classes, scope)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each {
        addJar(g, a, v, 'aar-lib-' + it.name.replace('.jar', ''), it, scope)
    }
    aars << [key, v, dir, scope]
}
// Maven-resolved test jars that the compile graph needs become compile jars (javax.inject via Robolectric, ...)
def promoted = []
project.artifacts.each { art ->
    if (art.scope == 'test' && art.type != 'aar' && selected[ga(art.groupId, art.artifactId)] && scopeOf[ga(art.groupId, art.artifactId)] == 'compile') {
        art.scope = 'compile'; promoted << art.id
    }
}
project.setResolvedArtifacts(new LinkedHashSet(project.artifacts + extra))
new File(aarDir, 'classpath.txt').text = classpathLines.join('\n') + '\n'
log.info("aar: ${selected.size()} modules, ${aars.size()} AARs, ${extra.size()} jars added, promoted ${promoted}")

// ---------------------------------------------------------------- 3. resources
def aaptBin = 'aapt'
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'

// names of the android: attributes that the API 29 framework knows (aapt v1 rejects others)
def fwAttrsFile = new File(aarDir, 'framework-attrs.txt')
if (!fwAttrsFile.exists()) {
    def out = [aaptBin, 'dump', 'resources', frameworkApk].execute().text
    fwAttrsFile.text = (out =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/).collect { it[1] }.unique().join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set

def SANITIZE_VERSION = 's2'   // bump when sanitize changes, so cached AAR res is redone
def sanitize = { File resIn, File resOut, Set placeholders ->
    resOut.deleteDir(); resOut.mkdirs()
    def macros = [:]
    resIn.eachFileRecurse { f ->
        if (f.isFile() && f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    def expand = { String s ->
        int n = 0
        while (s.contains('@macro/') && n++ < 10) s = s.replaceAll(/@macro\/([\w.]+)/) { all, name -> macros.containsKey(name) ? macros[name] : all }
        s
    }
    resIn.eachDir { d ->
        def name = d.name
        def q = (name =~ /-v(\d+)/)
        if (q.find() && q.group(1).toInteger() >= 30) return      // API 30+ resources: aapt v1 cannot read their framework attrs
        def outDir = new File(resOut, name == 'navigation' ? 'xml' : name)
        d.eachFile { f ->
            if (!f.isFile()) return
            def out = new File(outDir, f.name)
            out.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
            def s = f.text
            if (name.startsWith('values')) {
                s = s.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
                s = s.replaceAll(/<id name=/, '<item type="id" name=').replaceAll(/<\/id>/, '</item>')
                s = s.replaceAll(/<dimen name="([^"]+)">([-\d.]+%p?)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                s = s.replaceAll(/<attr\b[^>]*name="android:[^"]*"[^>]*>/) { it.replaceAll(/\s+format="[^"]*"/, '') }
                s = s.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, a -> if (fwAttrs.contains(a)) return all; placeholders << a; "<attr name=\"aapt1_android_${a}\"/>" }
                s = s.replaceAll(/(?s)<item name="android:(\w+)">[^<]*<\/item>/) { all, a -> fwAttrs.contains(a) ? all : '' }
            } else {
                s = s.replaceAll(/"@id\//, '"@+id/')
                s = s.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, a -> fwAttrs.contains(a) ? all : '' }
            }
            s = expand(s).replace('@navigation/', '@xml/')
            out.text = s
        }
    }
}

def appRes = new File(basedir, 'src/main/res')
def appResOut = new File(aarDir, 'app-res')
def placeholderAttrs = [] as TreeSet
if (appRes.exists()) sanitize(appRes, appResOut, placeholderAttrs) else appResOut.mkdirs()
def resDirs = [appResOut]
aars.each { key, v, dir, scope ->
    def res = new File(dir, 'res')
    if (!res.exists() || !res.list()) return
    def out = new File(dir, 'res-aapt1')
    def stamp = new File(dir, '.sanitized')
    if (!stamp.exists() || !stamp.text.startsWith(SANITIZE_VERSION)) { def ph = [] as Set; sanitize(res, out, ph); stamp.text = SANITIZE_VERSION + ' ' + ph.join(' ') }
    placeholderAttrs.addAll(stamp.text.split(' ').drop(1).findAll { it })
    resDirs << out
}
// API 30+ framework attributes named in styleables become app attributes, so library R indexes stay valid
def phDir = new File(aarDir, 'aapt1-res/values'); phDir.mkdirs()
new File(phDir, 'attrs.xml').text = '<resources>\n' + placeholderAttrs.collect { "    <attr name=\"aapt1_android_${it}\" format=\"float\"/>\n" }.join('') + '</resources>\n'
resDirs.add(1, phDir.parentFile)

// manifest merge: the app manifest plus each AAR's <application> children
def ANDROID = 'http://schemas.android.com/apk/res/android'
def TOOLS = 'http://schemas.android.com/tools'
def parser = { new XmlParser(false, false) }
def appManifest = parser().parse(new File(basedir, 'src/main/AndroidManifest.xml'))
def app = appManifest.application[0]
def nameOf = { n -> n.attributes()['android:name'] }
aars.each { key, v, dir, scope ->
    def mf = new File(dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def m = parser().parse(mf)
    def libPkg = m.attributes()['package']
    m.application[0]?.children()?.each { child ->
        if (!(child instanceof groovy.util.Node)) return
        if (child.attributes()['tools:node'] == 'remove') return
        def nm = nameOf(child)
        if (nm?.startsWith('.')) child.attributes()['android:name'] = libPkg + nm
        def same = app.children().find { it instanceof groovy.util.Node && it.name() == child.name() && nameOf(it) == nameOf(child) }
        if (same) child.children().each { same.append(it) } else app.append(child)
    }
}
def cleanNode
cleanNode = { groovy.util.Node n ->
    def attrs = n.attributes()
    attrs.keySet().findAll { it.startsWith('tools:') || it.startsWith('xmlns:tools') || (it.startsWith('android:') && !fwAttrs.contains(it.substring(8))) }.each { attrs.remove(it) }
    n.children().findAll { it instanceof groovy.util.Node }.each { cleanNode(it) }
}
cleanNode(appManifest)
def mergedDir = new File(aarDir, 'merged'); mergedDir.mkdirs()
def mergedManifest = new File(mergedDir, 'AndroidManifest.xml')
mergedManifest.text = XmlUtil.serialize(appManifest).replace('${applicationId}', APP_PKG)

// aapt
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir(); rDir.mkdirs()
def apk = new File(aarDir, 'resources.ap_')
def cmd = [aaptBin, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', mergedManifest.path,
           '-I', frameworkApk, '-J', rDir.path, '-F', apk.path, '--output-text-symbols', aarDir.path]
def assets = new File(basedir, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
resDirs.each { cmd += ['-S', it.path] }
new File(aarDir, 'aapt-cmd.txt').text = cmd.join(' ')
def proc = cmd.execute()
def sout = new StringBuffer(), serr = new StringBuffer()
proc.consumeProcessOutput(sout, serr)
int rc = proc.waitFor()
new File(aarDir, 'aapt.log').text = sout.toString() + serr.toString()
if (rc != 0) {
    def errs = serr.toString().readLines().findAll { !it.contains('is beyond type entryCount') }
    errs.take(60).each { log.error(it) }
    throw new RuntimeException("aapt failed (${rc}); see ${aarDir}/aapt.log")
}

// R.navigation aliases (navigation graphs live under xml/ for aapt v1)
def rJava = new File(rDir, APP_PKG.replace('.', '/') + '/R.java')
def navNames = new File(appRes, 'navigation').listFiles()?.collect { it.name.replaceAll(/\.xml$/, '') } ?: []
if (navNames) {
    def nav = "    public static final class navigation {\n" + navNames.collect { "        public static final int ${it}=R.xml.${it};\n" }.join('') + "    }\n}\n"
    def t = rJava.text
    rJava.text = t.substring(0, t.lastIndexOf('}')) + nav
}

// library R classes from each AAR's R.txt, with the ids of the one table
def symbols = [:]
new File(aarDir, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    if (p.length == 4) symbols["${p[1]} ${p[2]}"] = [p[0], p[3]]
}
def lookup = { String type, String name ->
    symbols["${type} ${name}"] ?: symbols["${type} ${name.replaceAll(/_android_(\w+)$/) { all, a -> fwAttrs.contains(a) ? all : '_aapt1_android_' + a }}"]
}
def byPkg = [:]
aars.each { key, v, dir, scope ->
    def rtxt = new File(dir, 'R.txt'), mf = new File(dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !mf.exists()) return
    def pkg = parser().parse(mf).attributes()['package']
    if (!pkg || pkg == APP_PKG) return
    def m = byPkg.computeIfAbsent(pkg) { new TreeMap() }
    rtxt.eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length < 4) return
        m.computeIfAbsent(p[1]) { new TreeMap() }[p[2]] = p[0]
    }
}
int zeros = 0
byPkg.each { pkg, types ->
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, names ->
        sb << "    public static final class ${type} {\n"
        names.each { name, jt ->
            def s = lookup(type, name)
            def value
            if (jt == 'int[]') value = s && s[0] == 'int[]' ? s[1] : '{ }'
            else value = s ? s[1] : '0'
            if (!s) zeros++
            sb << "        public static final ${jt} ${name} = ${value};\n"
        }
        sb << "    }\n"
    }
    sb << "}\n"
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
project.addCompileSourceRoot(rDir.path)
log.info("aapt: ${resDirs.size()} res dirs, ${byPkg.size()} library R classes (${zeros} symbols not in the table)")

// Robolectric config
def cfgDir = new File(target, 'generated-test-resources/robolectric')
def cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${mergedManifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=${APP_PKG}\n"
def tr = new org.apache.maven.model.Resource(); tr.directory = cfgDir.path
project.addTestResource(tr)
