// The Android steps of the Maven build (run by gmavenplus at generate-sources):
// unpacks each AAR, puts its classes on the class path, runs Debian's aapt over the app's and the
// AARs' resources into the app's R class and target/resources.ap_, writes one R class per library
// package from its R.txt with the app's ids, and writes Robolectric's test_config.properties.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aars = new File(target, 'aars')
def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
def rSources = new File(target, 'generated-sources/r')
def symbols = new File(target, 'r-symbols')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def appPackage = 'app.briritia.briritia'

def unzip = { File zip, File into, Closure<Boolean> wanted ->
  new ZipFile(zip).withCloseable { z ->
    z.entries().each { e ->
      if (e.directory || !wanted(e.name)) return
      def out = new File(into, e.name)
      out.parentFile.mkdirs()
      out.withOutputStream { os -> os << z.getInputStream(e) }
    }
  }
}

// Resource XML written for aapt2 that Debian's aapt (aapt1) refuses, mended on the unpacked copy.
def mendResources = { File res ->
  res.eachFileRecurse { f ->
    if (!f.name.endsWith('.xml')) return
    def text = f.getText('UTF-8')
    def mended = text
    if (f.parentFile.name.startsWith('values')) {
      mended = mended.replaceAll(/<id\s+name=/, '<item type="id" name=')
      mended = mended.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { String tag ->
        tag.replaceAll(/\s+format="[^"]*"/, '') }
    } else {
      mended = mended.replace('"@id/', '"@+id/')
    }
    if (mended != text) f.setText(mended, 'UTF-8')
  }
}

def resDirs = []
def libraries = [:]   // library package -> its R.txt
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
  def dir = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
  def unpacked = new File(dir, '.unpacked')
  if (!unpacked.exists()) {
    dir.deleteDir()
    unzip(a.file, dir) { true }
    if (new File(dir, 'res').exists()) mendResources(new File(dir, 'res'))
    unpacked.text = a.id
  }
  def into = a.scope == 'test' ? testClasses : classes
  def extracted = new File(into, ".aar/${dir.name}")
  if (!extracted.exists()) {
    def jars = [new File(dir, 'classes.jar')]
    def libs = new File(dir, 'libs')
    if (libs.directory) libs.eachFileMatch(~/.*\.jar/) { jars << it }
    jars.findAll { it.exists() }.each { jar ->
      unzip(jar, into) { String n -> n.endsWith('.class') || !(n.startsWith('META-INF/') || n.endsWith('/')) }
    }
    extracted.parentFile.mkdirs()
    extracted.text = a.id
  }
  if (a.scope == 'test') return
  if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
  def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
  def rTxt = new File(dir, 'R.txt')
  if (pkg != appPackage && rTxt.exists() && rTxt.length() > 0) libraries[pkg] = rTxt
}

// aapt runs only when an input or the set of libraries changed since its last run.
def libraryList = new File(symbols, 'libraries.txt')
def libraryIds = project.artifacts.findAll { it.type == 'aar' && it.scope != 'test' }*.id.sort().join('\n')
def newest = { File f ->
  long t = f.exists() ? f.lastModified() : 0L
  if (f.directory) f.eachFileRecurse { t = Math.max(t, it.lastModified()) }
  t
}
def inputs = [newest(appRes), newest(assets), manifest.lastModified(), new File(base, 'build/android.groovy').lastModified()].max()
def appR = new File(rSources, appPackage.replace('.', '/') + '/R.java')
if (!apk.exists() || !appR.exists() || apk.lastModified() < inputs || !libraryList.exists() || libraryList.text != libraryIds) {
  rSources.deleteDir()
  rSources.mkdirs()
  symbols.mkdirs()
  def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
             '-I', project.properties['android.framework.res'], '-S', appRes.path]
  resDirs.each { cmd += ['-S', it.path] }
  cmd += ['-J', rSources.path, '--output-text-symbols', symbols.path, '-F', apk.path]
  if (assets.exists()) cmd += ['-A', assets.path]
  def proc = cmd.execute()
  def out = new StringBuilder(), err = new StringBuilder()
  proc.consumeProcessOutput(out, err)
  if (proc.waitFor() != 0) {
    apk.delete()
    throw new RuntimeException("aapt failed:\n${err}\n${out}")
  }

  // One R class per library package, holding the entries of its R.txt with the app's ids.
  def ids = [:]
  new File(symbols, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    ids[p[1] + ' ' + p[2]] = line
  }
  libraries.each { pkg, rTxt ->
    def types = new TreeMap<String, List<String>>()
    rTxt.eachLine { line ->
      def p = line.split(' ', 4)
      if (p.length < 4) return
      def app = ids[p[1] + ' ' + p[2]]
      if (app == null) return
      def q = app.split(' ', 4)
      types.computeIfAbsent(p[1]) { [] } << "    public static ${q[0]} ${q[2]} = ${q[3]};"
    }
    def src = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, fields ->
      src << "  public static final class ${type} {\n" << fields.join('\n') << "\n  }\n"
    }
    src << '}\n'
    def file = new File(rSources, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = src.toString()
  }
  libraryList.text = libraryIds
}

// Robolectric finds the resources apk through this file on the test class path.
def config = new File(testClasses, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=${appPackage}
"""
