// Build step run by exec-maven-plugin with the JDK's single-file launcher.
// Unpacks the AAR dependencies onto the class path (main: target/classes, test-only:
// target/test-classes), filters their resources so that Debian's aapt (v1) can link them, runs
// aapt to make the R classes and the resources apk that Robolectric reads.
// Arguments: project dir, target dir, framework-res.apk.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main sets the static fields base and target first, and every helper resolves its paths against
 * them, so no helper can be used before main has run.
 */
public class PrepareAndroid {
    static Path base, target;

    /**
     * The steps run in a fixed order: copy sources, unpack the main and then the test AARs, filter
     * their resources, stage the app resources and manifest, run aapt, and finally append a
     * navigation class to each generated R.java. All three arguments must be present, or the array
     * access throws.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String frameworkRes = args[2];
        copySources();
        // Each list file holds paths joined by the platform path separator, written by an earlier
        // build step. An absent or blank file gives an empty list.
        List<Path> aars = readList(target.resolve("aars.txt"));
        List<Path> testAars = readList(target.resolve("test-aars.txt"));
        // An AAR on both lists is kept only in the main list, so its classes are copied into
        // target/classes and not again into test-classes.
        testAars.removeAll(aars);
        Path work = target.resolve("aar");
        Path resWork = target.resolve("aar-res");
        // The filtered resource tree is rebuilt on every run. The unpacked folders under
        // target/aar persist and are reused through their .done marker.
        deleteTree(resWork);
        List<String> resArgs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (Path aar : aars) {
            // The folder is the AAR file name without .aar, for example core-1.9.0.aar unpacks to
            // target/aar/core-1.9.0.
            Path dir = work.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            copyClasses(dir, target.resolve("classes"));
            Path res = dir.resolve("res");
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            // Only AARs with a non-empty R.txt add their package to --extra-packages, and a
            // package already in the list is not added again, so each appears once.
            boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
            if (hasR && !packages.contains(pkg)) packages.add(pkg);
            if (Files.isDirectory(res)) {
                // Each AAR's filtered res gets its own folder and is passed as a further -S after
                // the app's own folder.
                Path out = resWork.resolve(dir.getFileName()).resolve("res");
                filterRes(res, out);
                resArgs.add("-S");
                resArgs.add(out.toString());
            }
        }
        // Test-only AARs contribute classes only; their resources are neither filtered nor passed
        // to aapt.
        for (Path aar : testAars) {
            Path dir = work.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            copyClasses(dir, target.resolve("test-classes"));
        }
        // The app's own resources: navigation graphs move to res/xml for aapt v1.
        Path appRes = resWork.resolve("app").resolve("res");
        // copyTree creates an empty folder when src/main/res is missing, so the -S argument below
        // always points at an existing directory.
        copyTree(base.resolve("src/main/res"), appRes);
        Map<String, List<String>> navNames = new TreeMap<>();
        Path nav = appRes.resolve("navigation");
        List<String> navigation = new ArrayList<>();
        if (Files.isDirectory(nav)) {
            Files.createDirectories(appRes.resolve("xml"));
            try (Stream<Path> s = Files.list(nav)) {
                for (Path f : s.collect(Collectors.toList())) {
                    // Graph names are recorded without .xml, for example nav_main.xml gives
                    // nav_main, so the R post-processing can look up each graph's id.
                    navigation.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                    Files.move(f, appRes.resolve("xml").resolve(f.getFileName()));
                }
            }
            // The emptied navigation folder is removed, so no navigation folder reaches aapt.
            Files.delete(nav);
        }
        // References in the app's XML follow the move, for example @navigation/nav_main becomes
        // @xml/nav_main.
        replaceInTree(appRes, "@navigation/", "@xml/");
        Path manifest = resWork.resolve("AndroidManifest.xml");
        String m = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        // Removes these two attributes together with the whitespace before them; the rest of the
        // manifest is written unchanged.
        m = m.replaceAll("\\s+android:(dataExtractionRules|enableOnBackInvokedCallback)=\"[^\"]*\"", "");
        Files.writeString(manifest, m);
        Path gen = target.resolve("generated-sources/r");
        // The output folder is cleared on every run, so no R.java from an earlier run survives.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under the -J folder and -F writes the resources apk. --auto-add-overlay
        // lets the later -S folders add resources that the app's folder lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-S", appRes.toString()));
        cmd.addAll(resArgs);
        cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(), "-F",
                target.resolve("resources.apk").toString(), "--min-sdk-version", "26",
                "--target-sdk-version", "34"));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the build log. A non-zero exit stops the build before
        // any R.java is edited.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Each R gets a navigation class with the ids of the graphs that moved to res/xml.
        try (Stream<Path> s = Files.walk(gen)) {
            // Every generated R.java, for the app and for each extra package, gets the same
            // navigation class.
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String src = Files.readString(r);
                StringBuilder cls = new StringBuilder("    public static final class navigation {\n");
                for (String n : navigation) {
                    // After the move, aapt assigned each graph's id under the xml type, so it is
                    // read back from this R.java. For example, public static final int
                    // nav_main=0x7f110000; yields 0x7f110000. A graph with no match is left out of
                    // the class.
                    Matcher mm = Pattern.compile("public static (final )?int " + n + "=(0x[0-9a-f]+);").matcher(src);
                    if (mm.find()) cls.append("        public static final int ").append(n).append("=").append(mm.group(2)).append(";\n");
                }
                cls.append("    }\n}\n");
                // The class is inserted before the last closing brace, the one that closes R, and
                // cls writes that brace back.
                int end = src.lastIndexOf('}');
                Files.writeString(r, src.substring(0, end) + cls);
            }
        }
    }

    /** The first commit's sources less those listed in build/excluded.txt (see README) go to target/src. */
    static void copySources() throws IOException {
        // Each line of excluded.txt, with any # comment cut off and trimmed, is a path relative to
        // src/main/java. It is compared by exact string equality with the relativized path, so it
        // must use the platform's separator.
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build/excluded.txt");
        if (Files.exists(list)) for (String line : Files.readAllLines(list)) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) excluded.add(line);
        }
        Path from = base.resolve("src/main/java"), to = target.resolve("src");
        // target/src is rebuilt on every run, so files that were excluded or removed since the
        // last run do not linger.
        deleteTree(to);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = from.relativize(f).toString();
                if (excluded.contains(rel)) continue;
                Path d = to.resolve(rel);
                Files.createDirectories(d.getParent());
                Files.copy(f, d);
            }
        }
    }

    /**
     * Splits on the path separator, for example a.aar:b.aar gives [a.aar, b.aar] on Linux. The
     * list is mutable so that main can call removeAll on it.
     */
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return new ArrayList<>();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="…" in the text. A manifest without one gives "".
        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return mm.find() ? mm.group(1) : "";
    }

    /**
     * The .done marker is written only after the last entry. A folder with the marker is reused as
     * it is; one without it, for example after an interrupted run, is wiped and unpacked again.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        if (Files.exists(dir.resolve(".done"))) return;
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries that normalise to a path outside dir, such as ../x, are skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.writeString(dir.resolve(".done"), "");
    }

    /**
     * Merges classes.jar and every .jar in libs into one class folder. When two jars hold the same
     * entry, the one copied later overwrites the earlier.
     */
    static void copyClasses(Path dir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // Jar signature files and each jar's MANIFEST.MF are not copied, so nothing
                    // from one jar's signing data lands in the shared folder.
                    if (e.isDirectory() || name.matches("META-INF/.*\\.(SF|RSA|DSA)") || name.equals("META-INF/MANIFEST.MF")) continue;
                    Path out = classes.resolve(name).normalize();
                    if (!out.startsWith(classes)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---- resource filter for aapt v1 ----

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Matches an API-level qualifier followed by a dash or the end: values-v31 and
     * drawable-v31-night match, values-v31x does not.
     */
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)(-|$)");

    /**
     * Makes three passes over one file list: collect macros, collect the names defined in folders
     * below v30, then copy or rewrite the files. Folders at v30 or above are never copied as they
     * are; a resource they define without a lower-level definition is written into the unqualified
     * folder instead.
     */
    static void filterRes(Path res, Path out) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            if (f.toString().endsWith(".xml")) {
                // Macros are gathered from all XML files before any is rewritten, so fix can
                // inline a macro defined in a file read later. A later definition with the same
                // name overwrites an earlier one.
                Matcher mm = MACRO.matcher(Files.readString(f));
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
            }
        }
        // Names of value resources in default-config (and old-qualifier) folders.
        Set<String> defaults = new HashSet<>();
        // Keys are type/file name, for example drawable/ic_x.xml, taken from any non-values folder
        // below v30, including ones such as drawable-night.
        Set<String> defaultFiles = new HashSet<>();
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            if (newQualifier(folder)) continue;
            // The type is the folder name before the first dash: values-night gives values,
            // drawable-v24 gives drawable.
            String type = folder.split("-")[0];
            if (type.equals("values")) {
                // Each named element's key is kind/name, so <string-array name="a"> gives
                // string/a.
                Matcher mm = Pattern.compile("<(\\w+(?:-\\w+)?)\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
                while (mm.find()) defaults.add(kind(mm.group(1), mm.group(0)) + "/" + mm.group(2));
            } else {
                defaultFiles.add(type + "/" + f.getFileName());
            }
        }
        StringBuilder twins = new StringBuilder();
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            String type = folder.split("-")[0];
            if (newQualifier(folder)) {
                if (type.equals("values")) {
                    String text = Files.readString(f);
                    // Unlike the first pass, this captures the whole element, either self-closing
                    // or up to its matching close tag, so it can be copied. (?s) lets the body
                    // span lines.
                    Matcher mm = Pattern.compile("(?s)<(\\w+)\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</\\1>)").matcher(text);
                    while (mm.find()) {
                        String key = kind(mm.group(1), mm.group(0)) + "/" + mm.group(2);
                        // add returns false for a name already defined below v30 or already
                        // twinned, so each missing resource is written once, and the first newer
                        // folder met supplies it.
                        if (defaults.add(key)) twins.append(twinOf(mm.group(0))).append('\n');
                    }
                } else if (defaultFiles.add(type + "/" + f.getFileName())) {
                    Path dst = out.resolve(type).resolve(f.getFileName());
                    Files.createDirectories(dst.getParent());
                    Files.writeString(dst, twinOf(fix(Files.readString(f), macros)));
                }
                // Files in newer-level folders never reach the output under their own folder.
                continue;
            }
            Path dst = out.resolve(res.relativize(f));
            Files.createDirectories(dst.getParent());
            // Non-XML files, such as images, are copied byte for byte.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = fix(Files.readString(f), macros);
            // Extraction writes further files beside dst, which works because dst's parent folder
            // was created above.
            if (text.contains("<aapt:attr")) text = extractInline(text, dst);
            if (type.equals("color") || type.equals("drawable")) text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            Files.writeString(dst, text);
        }
        if (twins.length() > 0) {
            Files.createDirectories(out.resolve("values"));
            // All twins of one AAR go into a single values file in that AAR's output folder,
            // wrapped in a resources element that declares the tools namespace.
            Files.writeString(out.resolve("values/zz_twins.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources xmlns:tools=\"http://schemas.android.com/tools\">\n" + twins + "</resources>\n");
        }
    }

    /**
     * For <item>, the kind is the type attribute found in the given text, for example <item
     * type="id" name="x"/> gives id, or item when there is none. Other tags lose -array, so
     * integer-array and integer share one key space.
     */
    static String kind(String tag, String head) {
        if (tag.equals("item")) {
            Matcher mm = Pattern.compile("type=\"(\\w+)\"").matcher(head);
            return mm.find() ? mm.group(1) : "item";
        }
        return tag.replace("-array", "").replace("string", "string");
    }

    static boolean newQualifier(String folder) {
        Matcher mm = QUALIFIER_V.matcher(folder);
        // True only when the -vN qualifier has N of at least 30: values-v31 gives true, values-v21
        // gives false, values-night gives false.
        return mm.find() && Integer.parseInt(mm.group(1)) >= 30;
    }

    /** A resource that only a newer API level has: same name, system colours replaced. */
    static String twinOf(String text) {
        // Every @android:color/system_* reference becomes the fixed grey #FF808080 and lStar
        // attributes are removed.
        return text.replaceAll("@android:color/system_\\w+", "#FF808080")
                .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
    }

    static String fix(String text, Map<String, String> macros) {
        // Macro definitions are cut out of every file, and each @macro/name is then replaced by
        // the collected value as literal text.
        text = MACRO.matcher(text).replaceAll("");
        for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey(), e.getValue());
        // A styleable entry naming android:lStar becomes a local float attribute named
        // android_lStar, so the framework attribute is not referenced.
        text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
        // name="w">50%</item>. Dimens without a percent sign are left as they are.
        text = text.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // Every quoted @id/ becomes @+id/, so an id that is referenced before or without a
        // declaration is created rather than left unresolved.
        text = text.replace("\"@id/", "\"@+id/");
        if (text.contains("<declare-styleable")) text = fixStyleables(text);
        return text;
    }

    /** Drops duplicate attrs in one declare-styleable and strips format from android: re-declarations. */
    static String fixStyleables(String text) {
        // Each declare-styleable block is rebuilt on its own, so the seen set spans one block
        // only, and an attr repeated across two blocks stays in both.
        Matcher mm = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (mm.find()) {
            String block = mm.group();
            Set<String> seen = new HashSet<>();
            Matcher am = Pattern.compile("(?s)<attr(?:\\s+format=\"[^\"]*\")?\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (am.find()) {
                String a = am.group();
                // In one block, a second <attr name="a"/> becomes empty, and <attr
                // name="android:text" format="string"/> becomes <attr name="android:text"/>.
                if (!seen.add(am.group(1))) a = "";
                else if (am.group(1).startsWith("android:")) a = "<attr name=\"" + am.group(1) + "\"/>";
                // quoteReplacement keeps any $ or backslash in the attr text from being read as a
                // group reference.
                am.appendReplacement(b, Matcher.quoteReplacement(a));
            }
            am.appendTail(b);
            mm.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        mm.appendTail(sb);
        return sb.toString();
    }

    /** Moves inline &lt;aapt:attr&gt; drawables to files of their own. */
    static String extractInline(String text, Path dst) throws IOException {
        Pattern p = Pattern.compile("(?s)<aapt:attr name=\"([^\"]+)\">\\s*(.*?)\\s*</aapt:attr>");
        String baseName = dst.getFileName().toString().replaceAll("\\.xml$", "");
        // Repeats until no aapt:attr is left. Each round takes the first one whose body holds no
        // nested aapt:attr, writes that body to its own file, and replaces the element with an
        // attribute on the enclosing tag. Because the innermost blocks go first, an outer body
        // already holds references by the time it is extracted.
        for (int n = 0; ; n++) {
            // innermost first: an aapt:attr whose body holds no other aapt:attr
            Matcher mm = p.matcher(text);
            String found = null; int start = -1, end = -1; String attr = null;
            while (mm.find()) {
                if (!mm.group(2).contains("<aapt:attr")) { found = mm.group(2); start = mm.start(); end = mm.end(); attr = mm.group(1); break; }
            }
            if (found == null) break;
            // n numbers the files taken from one source file: ic_x.xml yields ic_x__0.xml, then
            // ic_x__1.xml.
            String name = baseName + "__" + n;
            // The android namespace is declared on the body's first element, because in the source
            // file it was declared only on the root.
            String body = found.replaceFirst("<([\\w-]+)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"");
            Path file = dst.getParent().resolve(name + ".xml");
            String folder = dst.getParent().getFileName().toString();
            Files.writeString(file, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body + "\n");
            // The reference type comes from the folder, for example drawable-v24 gives
            // @drawable/….
            String refType = folder.split("-")[0];
            // Animator bodies are moved to the animator folder beside this one and are referenced
            // as @animator/….
            if (body.startsWith("<objectAnimator") || body.startsWith("<set") || body.startsWith("<animator")) {
                Path anim = dst.getParent().getParent().resolve("animator");
                Files.createDirectories(anim);
                Files.move(file, anim.resolve(name + ".xml"), StandardCopyOption.REPLACE_EXISTING);
                refType = "animator";
            }
            // put the reference on the enclosing element
            String before = text.substring(0, start);
            // Walks back to the nearest opening tag, skipping closing tags and comments; that tag
            // is the element the attribute belongs to.
            int tagStart = before.lastIndexOf('<');
            while (before.startsWith("</", tagStart) || before.startsWith("<!--", tagStart)) tagStart = before.lastIndexOf('<', tagStart - 1);
            // The reference goes just before that tag's '>', so <animated-vector> becomes
            // <animated-vector android:drawable="@drawable/ic_x__0">, and the aapt:attr element is
            // cut out.
            int tagEnd = before.indexOf('>', tagStart);
            String ref = " " + attr + "=\"@" + refType + "/" + name + "\"";
            text = before.substring(0, tagEnd) + ref + before.substring(tagEnd) + text.substring(end);
        }
        return text;
    }

    /**
     * Replaces the text in every .xml under dir and rewrites only the files that contain it.
     */
    static void replaceInTree(Path dir, String from, String to) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                if (t.contains(from)) Files.writeString(f, t.replace(from, to));
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) { Files.createDirectories(to); return; }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                Path d = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(d);
                else Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse path order puts children before their parents, so each folder is empty when it is
     * deleted. A missing folder is left alone.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
