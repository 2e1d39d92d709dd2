/*
 * Prepares the Android pieces that a plain JVM build lacks, in a fixed order. unpack extracts each
 * AAR under target/aar, copies its jars into a classes folder, records its manifest package and
 * passes its res folder through fixResources. aapt runs only after every AAR is unpacked, since it
 * needs the rewritten XML, the res folders and the full package set. Then the app's generated R is
 * made subclassable, and each library package gets an R whose inner classes extend it.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by Maven in generate-sources, JDK only): unpacks the AARs that Maven resolves
 * but puts on no class path, copies their classes into target/classes (test-only AARs into
 * target/test-classes), and runs Debian's aapt on the app's and the libraries' resources to make
 * R for every package and the compiled resources target/resources.ap_ that Robolectric reads.
 * Arguments: framework-res.apk, the main AARs and the test AARs (path lists).
 */
public class PrepareAndroid {
  static final Path TARGET = Path.of("target");

  public static void main(String[] args) throws Exception {
    List<String> mainAars = split(args[1]);
    List<String> testAars = split(args[2]);
    // An AAR on both lists is unpacked only once, into target/classes.
    testAars.removeAll(mainAars);
    Set<String> packages = new TreeSet<>();
    List<String> resDirs = new ArrayList<>(List.of("src/main/res"));
    for (String aar : mainAars) unpack(aar, "classes", packages, resDirs);
    for (String aar : testAars) unpack(aar, "test-classes", packages, resDirs);

    String appPackage = manifestPackage(Files.readString(Path.of("src/main/AndroidManifest.xml")));
    Path rDir = TARGET.resolve("generated-sources/r");
    Files.createDirectories(rDir);
    // -m puts R.java under package folders in the -J folder. aapt also writes an R.java for each
    // --extra-packages entry, which the loop at the end overwrites.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", "src/main/AndroidManifest.xml", "-I", args[0], "-J", rDir.toString(),
        "-F", TARGET.resolve("resources.ap_").toString(),
        "--extra-packages", String.join(":", packages)));
    for (String dir : resDirs) cmd.addAll(List.of("-S", dir));
    if (Files.isDirectory(Path.of("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
    Process aapt = new ProcessBuilder(cmd).inheritIO().start();
    if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

    // The app's R keeps the values; every other package's R only subclasses its inner classes.
    Path appR = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
    // Dropping final lets other classes extend the inner classes. For example, with app package
    // p.q, a library's R gets "class layout extends p.q.R.layout {}", so its R.layout.x reads
    // p.q.R.layout.x.
    String r = Files.readString(appR).replace("public static final class ", "public static class ");
    Files.writeString(appR, r);
    // This runs on the rewritten text, so it finds every inner class name, such as id or layout.
    Matcher inner = Pattern.compile("public static class (\\w+) \\{").matcher(r);
    List<String> classes = new ArrayList<>();
    while (inner.find()) classes.add(inner.group(1));
    for (String pkg : packages) {
      StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
      for (String c : classes) {
        sb.append("  public static final class ").append(c).append(" extends ")
            .append(appPackage).append(".R.").append(c).append(" {}\n");
      }
      Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n").toString());
    }
  }

  /**
   * Splits on the platform's path separator and drops blank parts, so an empty argument gives an
   * empty list. The list stays modifiable for main's removeAll.
   */
  static List<String> split(String list) {
    return Arrays.stream(list.split(java.io.File.pathSeparator))
        .filter(s -> !s.isBlank()).collect(Collectors.toCollection(ArrayList::new));
  }

  static String manifestPackage(String manifest) {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
    if (!m.find()) throw new IllegalStateException("manifest without package");
    return m.group(1);
  }

  static void unpack(String aar, String classesDir, Set<String> packages, List<String> resDirs)
      throws IOException {
    // The folder is named after the file without .aar, so two AARs with the same file name unpack
    // into one folder.
    String name = Path.of(aar).getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = TARGET.resolve("aar").resolve(name);
    unzip(Files.newInputStream(Path.of(aar)), dir);
    Path classes = TARGET.resolve(classesDir);
    // Takes classes.jar plus any jar under libs. A missing classes.jar is skipped below, and later
    // jars replace entries with the same name.
    List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
    if (Files.isDirectory(dir.resolve("libs"))) {
      try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
        libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
      }
    }
    for (Path jar : jars) {
      if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes);
    }
    // Each AAR must carry an AndroidManifest.xml with a package, or reading or parsing it throws.
    packages.add(manifestPackage(Files.readString(dir.resolve("AndroidManifest.xml"))));
    Path res = dir.resolve("res");
    // fixResources runs only on an existing res folder, and the folder goes to aapt only when it
    // holds XML.
    if (Files.isDirectory(res) && fixResources(res)) resDirs.add(res.toString());
  }

  static void unzip(InputStream in, Path dir) throws IOException {
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        Path out = dir.resolve(e.getName()).normalize();
        // Skips entries whose normalized path leaves dir, directory entries (folders come from
        // createDirectories) and anything under META-INF/.
        if (!out.startsWith(dir) || e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
        Files.createDirectories(out.getParent());
        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Rewrites what aapt1 cannot read in resources made for aapt2: {@code <id name="x"/>}, a
   * format on a redeclared android: attribute, and ids first named by {@code @+id/} in a layout
   * that another file refers to earlier. Returns whether the folder holds any resource.
   */
  static boolean fixResources(Path res) throws IOException {
    List<Path> xmls;
    try (Stream<Path> files = Files.walk(res)) {
      xmls = files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Set<String> named = new TreeSet<>();
    Set<String> declared = new LinkedHashSet<>();
    Pattern plusId = Pattern.compile("@\\+id/([\\w.]+)");
    Pattern idItem = Pattern.compile("<item (?:type=\"id\" name=\"([^\"]+)\"|name=\"([^\"]+)\" type=\"id\")");
    for (Path xml : xmls) {
      String text = Files.readString(xml, StandardCharsets.UTF_8);
      // For example, <id name="x"/> becomes <item type="id" name="x"/>, and <attr
      // name="android:textSize" format="dimension"/> loses its format in either attribute order.
      String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>")
          .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
          .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
      if (!fixed.equals(text)) Files.writeString(xml, fixed, StandardCharsets.UTF_8);
      // Because the rewritten text is matched, ids converted from <id> count as declared.
      Matcher m = plusId.matcher(fixed);
      while (m.find()) named.add(m.group(1));
      m = idItem.matcher(fixed);
      while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
    }
    // For example, with @+id/a and @+id/b in layouts and only a declared as an item,
    // values/prepare_ids.xml declares b.
    named.removeAll(declared);
    if (!named.isEmpty()) {
      StringBuilder ids = new StringBuilder("<resources>\n");
      for (String id : named) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      Files.createDirectories(res.resolve("values"));
      Files.writeString(res.resolve("values/prepare_ids.xml"), ids.append("</resources>\n").toString());
    }
    // A res folder holding only non-XML files, such as images, is reported as empty.
    return !xmls.isEmpty();
  }
}
