// Android build steps Maven has no plugin for here (run by gmavenplus in generate-sources):
// 1. every resolved AAR is unzipped under target/aars and its classes.jar (and libs/*.jar) put on the classpath;
// 2. Debian's aapt builds R.java, R.txt and the resource apk from src/main/res and the AARs' res;
// 3. each AAR gets its own R class from its R.txt, with the ids of the app's table;
// 4. Robolectric's test_config.properties points at the manifest and the resource apk.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def gen = new File(target, 'generated-sources/r')
aarRoot.mkdirs(); gen.mkdirs()

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def resDirs = []
def libs = []   // [package, R.txt]
def extra = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        dir.mkdirs()
        new java.util.zip.ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                def f = new File(dir, e.name)
                if (e.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                f.withOutputStream { it << z.getInputStream(e) }
            }
        }
        // Debian's aapt does not take the <id name="x"/> shorthand
        def resDir = new File(dir, 'res')
        if (resDir.exists()) resDir.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def t = f.getText('UTF-8')
                def u = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                if (t != u) f.setText(u, 'UTF-8')
            }
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = jarHandler
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-' + j.name - '.jar', a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) resDirs << res
    def rtxt = new File(dir, 'R.txt')
    def man = new File(dir, 'AndroidManifest.xml')
    if (rtxt.exists() && rtxt.length() > 0 && man.exists()) {
        def pkg = (man.text =~ /package="([^"]+)"/)[0][1]
        libs << [pkg, rtxt]
    }
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.artifacts = all
}

def manifest = new File(base, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen.path, '-F', apk.path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['--output-text-symbols', target.path]
def p = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
p.waitForProcessOutput(out, err)
if (p.exitValue() != 0) throw new RuntimeException("aapt failed:\n" + err)

// ids of the whole table, by type and name
def table = [:]
new File(target, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) table[m[0][2] + '/' + m[0][3]] = [m[0][1], m[0][4]]
}
def appPkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
libs.unique { it[0] }.findAll { it[0] != appPkg }.each { pkg, rtxt ->
    def types = new TreeMap()
    rtxt.eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (!m) return
        def v = table[m[0][2] + '/' + m[0][3]]
        if (v == null) return
        types.computeIfAbsent(m[0][2]) { [] } << "    public static ${v[0]} ${m[0][3]} = ${v[1]};"
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { t, fields -> sb << "  public static final class ${t} {\n" << fields.unique().join('\n') << "\n  }\n" }
    sb << "}\n"
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}

def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${appPkg}\n"
