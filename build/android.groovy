// Build step for the Android parts that Maven lacks (run by gmavenplus in generate-sources):
// puts each AAR's classes on the class path, makes R and the resource table (app.ap_) with
// Debian's aapt2, and tells Robolectric where they are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def target = new File(project.build.directory)
def base = project.basedir
def appPackage = 'com.lanretro.albertadrivingtest'
def frameworkRes = project.properties['framework.res']
// These two R classes are kept in src/main/java with their own ids.
def keptR = ['androidx.cardview', 'androidx.recyclerview']

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0..1]} failed:\n$out")
}

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def resZips = []
def extraPackages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}_${a.artifactId}")
    def jar = new File(dir, 'classes.jar')
    def zip = new File(dir, 'res.zip')
    if (!jar.exists()) {
        dir.mkdirs()
        def aar = new ZipFile(a.file)
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { out ->
            aar.entries().toList().each { e ->
                if (e.name ==~ /(res\/.*|AndroidManifest\.xml|R\.txt)/ && !e.directory) {
                    def f = new File(dir, e.name)
                    f.parentFile.mkdirs()
                    f.bytes = aar.getInputStream(e).bytes
                } else if (e.name ==~ /classes\.jar|libs\/.*\.jar/) {
                    def tmp = File.createTempFile('aar', '.jar')
                    tmp.bytes = aar.getInputStream(e).bytes
                    def inner = new ZipFile(tmp)
                    inner.entries().toList().findAll { !it.directory && seen.add(it.name) }.each { ie ->
                        out.putNextEntry(new ZipEntry(ie.name))
                        out << inner.getInputStream(ie)
                        out.closeEntry()
                    }
                    inner.close()
                    tmp.delete()
                }
            }
        }
        aar.close()
        def res = new File(dir, 'res')
        if (res.exists()) {
            // API 29's framework has no android:lStar.
            res.eachFileRecurse { f ->
                if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                    f.text = f.text.replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                }
            }
            run(['aapt2', 'compile', '--dir', res, '-o', zip])
        }
    }
    a.file = jar
    a.artifactHandler = handler
    if (zip.exists()) resZips << zip
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (!(pkg in keptR) && pkg != appPackage) extraPackages << pkg
    }
}

// The kept R classes' ids, pinned for aapt2.
def stableIds = new File(target, 'stable-ids.txt')
stableIds.text = keptR.collect { pkg ->
    def type = null
    new File(base, "src/main/java/${pkg.replace('.', '/')}/R.java").readLines().collect { line ->
        def c = line =~ /class (\w+)/
        if (c) type = c[0][1]
        def m = line =~ /static final int (\w+) = (\d+);/
        if (!m || type == 'styleable') return null
        def name = type == 'style' ? m[0][1].replace('_', '.') : m[0][1]
        "$appPackage:$type/$name = 0x${Long.toHexString(m[0][2] as long)}"
    }.findAll()
}.flatten().join('\n') + '\n'

def appZip = new File(target, 'app-res.zip')
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res'), '-o', appZip])
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def apk = new File(target, 'app.ap_')
def link = ['aapt2', 'link', '-o', apk, '-I', frameworkRes,
            '--manifest', new File(base, 'src/main/AndroidManifest.xml'), '--java', gen,
            '--auto-add-overlay', '--no-version-vectors', '--stable-ids', stableIds,
            '-A', new File(base, 'src/main/assets'), '--extra-packages', extraPackages.unique().join(':')]
(resZips + [appZip]).each { link += ['-R', it] }
run(link)

// core reads ColorStateListItem_android_lStar, which the lStar removal above leaves out.
gen.eachFileRecurse { f ->
    if (f.name == 'R.java' && f.text.contains('ColorStateListItem_lStar')) {
        f.text = f.text.replaceAll(/(public static (?:final )?int )ColorStateListItem_lStar(=| = )(\d+);/,
                '$1ColorStateListItem_lStar$2$3; $1ColorStateListItem_android_lStar$2$3;')
    }
}
project.addCompileSourceRoot(gen.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml')}
android_resource_apk=$apk
android_custom_package=$appPackage
"""
