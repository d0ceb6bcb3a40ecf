/*
 * Each file in target/aars/main and target/aars/test is unzipped under target/aars/exploded, and
 * the entries of every jar inside are copied into target/classes or target/test-classes. Archives
 * in the main scope also get their values XML rewritten and their res folder queued for aapt.
 * Their manifest package is recorded when R.txt is non-empty. One aapt run then links the app's
 * res and assets with the queued folders. Afterwards the lStar placeholder is renamed in each
 * generated R.java, and a properties file naming the package and manifest is written under
 * test-classes.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by Maven in generate-sources): puts the AARs' classes where javac and the tests find
 * them, and makes R and the resource package with Debian's aapt.
 * Arguments: the project folder, the framework-res.apk that aapt links against.
 */
public class AndroidPrep {
    /**
     * Matches a self-closing <id name="x"/>; group 1 is the name, reused in an <item type="id">
     * element.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * DOTALL with the lazy .*? keeps each match inside one declare-styleable block instead of
     * running on into the next.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * Matches one attr, either self-closing or with a body up to the first </attr>; group 1 is its
     * name, e.g. android:textColor.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * Local attr name put in place of android:lStar; R.java fields ending in _lStarPlaceholder are
     * renamed to _android_lStar after aapt.
     */
    static final String PLACEHOLDER = "lStarPlaceholder";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        String framework = args[1];
        Path target = base.resolve("target");
        Path exploded = target.resolve("aars/exploded");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String scope : new String[]{"main", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            // Sorting fixes the order, so an entry present in two archives ends up as the later
            // name's copy and the -S order is stable.
            try (Stream<Path> aars = Files.list(dir).sorted()) {
                for (Path aar : (Iterable<Path>) aars::iterator) {
                    Path out = exploded.resolve(aar.getFileName().toString().replace(".aar", ""));
                    unzip(aar, out);
                    try (Stream<Path> jars = Files.walk(out)) {
                        for (Path jar : (Iterable<Path>) jars.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                            unzipClasses(jar, classes);
                        }
                    }
                    if (!scope.equals("main")) continue;
                    Path res = out.resolve("res");
                    if (Files.isDirectory(res)) {
                        rewriteValues(res);
                        resDirs.add(res);
                    }
                    Path rtxt = out.resolve("R.txt");
                    // Only archives with a non-empty R.txt have their package passed to aapt as an
                    // extra package.
                    if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                        packages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
                    }
                }
            }
        }
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(rOut);
        Path apk = target.resolve("resources.ap_");
        // -m with -J writes R.java under package folders in rOut, -F writes the resource package,
        // and -I links against the framework APK.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", rOut.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        cmd.add("-A");
        cmd.add(base.resolve("src/main/assets").toString());
        // The app's own package is removed from the extra list; if nothing is left, the flag is
        // omitted entirely.
        packages.remove("com.sydefen.wyip");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R.java is edited or the test config is
        // written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        try (Stream<Path> rs = Files.walk(rOut)) {
            for (Path r : (Iterable<Path>) rs.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
                String s = Files.readString(r);
                // For example, Foo_lStarPlaceholder becomes Foo_android_lStar; the attr field
                // lStarPlaceholder has no leading underscore and keeps its name.
                Files.writeString(r, s.replace("_" + PLACEHOLDER, "_android_lStar"));
            }
        }
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_custom_package=com.sydefen.wyip\n");
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = z.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // normalize() resolves .. segments, so an entry such as ../x lands outside out and
                // is skipped; parent folders are created per file, so directory entries are not
                // needed.
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out) || e.isDirectory()) continue;
                Files.createDirectories(dest.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out)) continue;
                Files.createDirectories(dest.getParent());
                // Files.copy reads the ZipInputStream only to the end of the current entry, so the
                // loop can go on to the next one.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute anywhere in the file; with none it returns the empty
        // string, which the caller still adds to its set.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** The three rewrites that aapt v1 needs in the libraries' values XML. */
    static void rewriteValues(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // Only .xml files whose direct parent folder starts with values are touched, e.g.
            // values or values-v21; other resource XML is left as is.
            for (Path f : (Iterable<Path>) files.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(f, StandardCharsets.UTF_8);
                String t = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                Matcher sm = STYLEABLE.matcher(t);
                StringBuilder sb = new StringBuilder();
                boolean placeholder = false;
                while (sm.find()) {
                    Set<String> seen = new LinkedHashSet<>();
                    Matcher am = ATTR.matcher(sm.group(1));
                    StringBuilder body = new StringBuilder();
                    while (am.find()) {
                        String name = am.group(1);
                        String repl;
                        // A name already seen in the same styleable is removed, e.g. two
                        // android:textColor entries leave one; the seen set starts empty for each
                        // styleable.
                        if (!seen.add(name)) {
                            repl = "";
                        } else if (name.equals("android:lStar")) {
                            repl = "<attr name=\"" + PLACEHOLDER + "\"/>";
                            placeholder = true;
                        } else if (name.startsWith("android:")) {
                            // Framework attrs lose their format and any body, e.g. an
                            // android:gravity attr with children becomes <attr
                            // name="android:gravity"/>.
                            repl = "<attr name=\"" + name + "\"/>";
                        } else {
                            repl = am.group();
                        }
                        am.appendReplacement(body, Matcher.quoteReplacement(repl));
                    }
                    am.appendTail(body);
                    String whole = sm.group();
                    String open = whole.substring(0, whole.indexOf('>') + 1);
                    sm.appendReplacement(sb, Matcher.quoteReplacement(open + body + "</declare-styleable>"));
                }
                sm.appendTail(sb);
                t = sb.toString();
                if (placeholder) {
                    // Declares the placeholder once, as a float attr, just before the first
                    // </resources>, so the styleable entry points at a declared attr.
                    t = t.replaceFirst("</resources>", "<attr name=\"" + PLACEHOLDER + "\" format=\"float\"/></resources>");
                }
                if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
            }
        }
    }
}
