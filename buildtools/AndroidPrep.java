// Build step run by pom.xml (generate-sources): does what the Android Gradle plugin would.
// It unpacks the AAR dependencies onto the class paths, rewrites their resources into a form
// Debian's aapt (v1) reads, runs aapt to make the app's R and the resource apk Robolectric loads,
// writes each library's R class from its own R.txt with the final ids, and stages the sources
// (src/main/java and stubs/java less the build's exclusion list).
//
// Usage: java buildtools/AndroidPrep.java <basedir> <framework-res.apk> <excluded paths, comma separated>

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static Path base, target;
    /**
     * Filled by readFramework with the framework's attr names. replaceUnknown keeps an android:
     * attribute only when it is here, so readFramework must run before any rewriteRes.
     */
    static final Set<String> frameworkAttrs = new HashSet<>();
    static final Set<String> frameworkRes = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkApk = args[1];
        // Splits on commas and whitespace and drops empty pieces, so "a/B.java, c/" gives
        // [a/B.java, c/]; with no third argument nothing is excluded.
        List<String> excluded = args.length > 2 ? Arrays.stream(args[2].split("[,\\s]+"))
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList()) : List.of();

        readFramework(frameworkApk);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path libRes = target.resolve("aar-res"), assets = target.resolve("merged-assets");
        // Both trees are rebuilt each run so an AAR no longer listed leaves nothing behind; assets
        // is created even when empty because aapt always gets it with -A.
        deleteTree(libRes);
        deleteTree(assets);
        Files.createDirectories(assets);
        // The app's assets are copied before the libraries', and copyTree replaces existing files,
        // so a library asset at the same relative path ends up in place of the app's.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets, p -> true);

        // Runtime AARs: classes, resources, assets and R.txt.
        Map<String, List<String>> libSymbols = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        // list returns the AARs sorted by path, which fixes the order in which their classes and
        // assets overwrite one another and their overlay order in resDirs.
        for (Path aar : list(target.resolve("aars"), ".aar")) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("aar-unpacked").resolve(name);
            unzip(aar, out);
            // Every runtime AAR's classes go into the one target/classes tree, so two jars with
            // the same entry leave the later one.
            unpackJars(out, classes);
            if (Files.isDirectory(out.resolve("assets"))) copyTree(out.resolve("assets"), assets, p -> true);
            if (Files.isDirectory(out.resolve("res"))) {
                Path res = libRes.resolve(name);
                rewriteRes(out.resolve("res"), res);
                resDirs.add(res);
            }
            Path rtxt = out.resolve("R.txt");
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // Symbols are grouped by manifest package, so AARs sharing a package get one R class
            // with merged lines; an AAR without a package or R.txt gets none.
            if (pkg != null && Files.exists(rtxt)) {
                libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(Files.readAllLines(rtxt));
            }
        }
        // Test AARs contribute only their jars, into test-classes; their resources and assets
        // never reach aapt.
        for (Path aar : list(target.resolve("test-aars"), ".aar")) {
            Path out = target.resolve("aar-unpacked-test").resolve(aar.getFileName().toString());
            unzip(aar, out);
            unpackJars(out, testClasses);
        }

        // Declare every @id/x that the resources use, since aapt rejects a use before its @+id/x.
        Path ids = libRes.resolve("zz-ids/values");
        Files.createDirectories(ids);
        Set<String> used = new TreeSet<>();
        List<Path> allRes = new ArrayList<>(resDirs);
        if (Files.isDirectory(base.resolve("src/main/res"))) allRes.add(base.resolve("src/main/res"));
        for (Path dir : allRes) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String text = Files.readString(f);
                    // The lookbehind skips an @id/ glued to a word character or colon, and @+id/
                    // never matches because '+' sits between; the TreeSet sorts and deduplicates.
                    Matcher m = Pattern.compile("(?<![\\w:])@id/([\\w.]+)").matcher(text);
                    while (m.find()) used.add(m.group(1));
                }
            }
        }
        StringBuilder idXml = new StringBuilder("<resources>\n");
        for (String id : used) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(ids.resolve("ids.xml"), idXml.append("</resources>\n"));
        // Added after the rewrite loop, so this directory never passes through rewriteRes; aapt
        // gets it as the last overlay.
        resDirs.add(libRes.resolve("zz-ids"));

        // aapt: the app's res first (it wins), the libraries as overlays.
        Path rGen = target.resolve("r-gen"), rTxtDir = target.resolve("r-txt");
        // r-gen is cleared so R classes of vanished packages are not staged; r-txt is left in
        // place.
        deleteTree(rGen);
        Files.createDirectories(rGen);
        Files.createDirectories(rTxtDir);
        // -m puts R.java under package directories in r-gen. --auto-add-overlay lets overlays add
        // resources the base set lacks. -I links against the framework apk. --output-text-symbols
        // writes R.txt with the final ids.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkApk, "-J", rGen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", rTxtDir.toString(), "-A", assets.toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.add("-S");
            cmd.add(base.resolve("src/main/res").toString());
        }
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        // aapt's messages go to the build log; a non-zero exit stops the build before any R class
        // or staged source is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Final ids from aapt's R.txt, then one R class per library package.
        Map<String, String> finalIds = new HashMap<>();
        // "int string app_name 0x7f0e001b" becomes "string/app_name" -> "0x7f0e001b"; int[]
        // styleable lines fail the f[0] test and are skipped.
        for (String line : Files.readAllLines(rTxtDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4 && f[0].equals("int")) finalIds.put(f[1] + "/" + f[2], f[3]);
        }
        String appPkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        for (Map.Entry<String, List<String>> e : libSymbols.entrySet()) {
            // aapt already wrote the app's own R into r-gen (-J with -m), so only library packages
            // get one here.
            if (e.getKey().equals(appPkg)) continue;
            writeLibraryR(e.getKey(), e.getValue(), finalIds, rGen);
        }

        // Stage the sources, less the excluded paths.
        Path staged = target.resolve("staged/java");
        deleteTree(staged);
        Files.createDirectories(staged);
        // stubs/java is copied after src/main/java, so a stub at the same relative path replaces
        // the main source.
        for (String root : List.of("src/main/java", "stubs/java")) {
            Path src = base.resolve(root);
            if (!Files.isDirectory(src)) continue;
            // An entry drops itself and everything below it: "com/x" excludes com/x and
            // com/x/Y.java but not com/xy/Z.java. Backslashes become '/' so entries match on any
            // platform.
            copyTree(src, staged, f -> {
                String rel = src.relativize(f).toString().replace('\\', '/');
                return excluded.stream().noneMatch(x -> rel.equals(x) || rel.startsWith(x.endsWith("/") ? x : x + "/"));
            });
        }
        copyTree(rGen, staged, f -> true);

        // Robolectric's binary resource mode reads this from the test class path.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + appPkg + "\n");
    }

    static void readFramework(String apk) throws Exception {
        // Dumps the framework apk's resource table; stderr is merged into the one stream read
        // below, so an unread error pipe can't stall aapt.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        // Group 1 is the hex id, group 2 the type and group 3 the name, from lines of the form
        // "spec resource 0x... android:type/name".
        Pattern spec = Pattern.compile("spec resource (0x[0-9a-f]+) android:(\\w+)/([\\w.]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) {
                    frameworkRes.add(m.group(2) + "/" + m.group(3));
                    if (m.group(2).equals("attr")) {
                        frameworkAttrs.add(m.group(3));
                        frameworkIds.put(m.group(3), m.group(1));
                    }
                }
            }
        }
        p.waitFor();
    }

    // Copies a library's res/, leaving out what Debian's aapt (API 29) can't read.
    static void rewriteRes(Path from, Path to) throws IOException {
        // First pass: macro definitions from every XML file of the library, so a reference
        // resolves even when defined in another file; a later definition of the same name wins.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([\\w.]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern version = Pattern.compile("-v(\\d+)$");
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            Matcher v = version.matcher(dir);
            // A file in a directory whose name ends in -vN with N above 29 is left out:
            // values-v31/ is skipped, values-night-v29/ is copied.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(f);
            text = macro.matcher(text).replaceAll("");
            // Three passes resolve macros that refer to other macros up to three deep: @macro/a
            // becomes @macro/b on pass one, then b's value on pass two. An unknown name becomes
            // @null.
            for (int i = 0; i < 3; i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                text = sb.toString();
            }
            text = text.replaceAll("<id name=\"([\\w.]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Inside any <attr> tag naming an android: attribute, format="..." is removed so the
            // entry only names the framework attribute.
            Matcher fm = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(text);
            StringBuilder fb = new StringBuilder();
            while (fm.find()) fm.appendReplacement(fb, Matcher.quoteReplacement(fm.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            fm.appendTail(fb);
            text = fb.toString();
            // <dimen name="w">50%</dimen> turns into <item type="dimen" format="fraction"
            // name="w">50%</item>.
            text = text.replaceAll("<dimen name=\"([\\w.]+)\">([-\\d.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // Framework attributes newer than API 29: drop the attribute, style item or styleable entry.
            text = replaceUnknown(text, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""), 1, "");
            text = replaceUnknown(text, Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>"), 1, "");
            text = replaceUnknown(text, Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>"), 1, "");
            text = replaceUnknown(text, Pattern.compile("\\?android:attr/(\\w+)"), 1, "@null");
            // The lookahead keeps this from matching the ?android:attr/ form handled on the
            // previous line.
            text = replaceUnknown(text, Pattern.compile("\\?android:(?!attr/)(\\w+)"), 1, "@null");
            // Framework colors and dimens newer than API 29: a grey, or 0dp.
            Matcher m = Pattern.compile("@android:(color|dimen|drawable|style|string|integer|bool|anim|interpolator)/([\\w.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String rep = m.group(0);
                if (!frameworkRes.contains(m.group(1) + "/" + m.group(2))) {
                    rep = switch (m.group(1)) {
                        case "color" -> "#FF888888";
                        case "dimen" -> "0dp";
                        default -> "@null";
                    };
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(rep));
            }
            m.appendTail(sb);
            Files.writeString(out, sb.toString());
        }
    }

    /**
     * Keeps each match whose captured group names a framework attr and swaps every other match for
     * replacement. quoteReplacement stops '$' or '\' in kept text from being read as group
     * references.
     */
    static String replaceUnknown(String text, Pattern p, int group, String replacement) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(m.group(group)) ? m.group(0) : replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Builds the library's R.java from its own R.txt lines but with the values aapt assigned in
     * this build, under outRoot/<package path>/R.java.
     */
    static void writeLibraryR(String pkg, List<String> lines, Map<String, String> ids, Path outRoot) throws IOException {
        Map<String, TreeMap<String, String>> byType = new TreeMap<>();
        Map<String, List<String>> styleables = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            if (f[0].equals("int[]")) {
                // Only registers the styleable; an index line read before its int[] line finds no
                // owner below and is dropped.
                styleables.putIfAbsent(f[2], new ArrayList<>());
            } else if (f[1].equals("styleable")) {
                String name = f[2];
                // Styleable children are named <styleable>_<attr>; find the longest styleable prefix.
                String owner = null;
                for (String s : styleables.keySet()) {
                    // With styleables Foo and Foo_Bar, child Foo_Bar_baz goes to Foo_Bar as baz,
                    // not to Foo as Bar_baz.
                    if (name.startsWith(s + "_") && (owner == null || s.length() > owner.length())) owner = s;
                }
                if (owner != null) styleables.get(owner).add(name.substring(owner.length() + 1));
            } else {
                // The library's own value is ignored: the id comes from aapt's R.txt, or 0 when
                // aapt has no such resource.
                byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], ids.getOrDefault(f[1] + "/" + f[2], "0"));
            }
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
            java.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> e : t.getValue().entrySet()) {
                java.append("    public static int ").append(e.getKey()).append(" = ").append(e.getValue()).append(";\n");
            }
            java.append("  }\n");
        }
        java.append("  public static final class styleable {\n");
        for (Map.Entry<String, List<String>> s : styleables.entrySet()) {
            List<long[]> attrs = new ArrayList<>();
            List<String> names = s.getValue();
            for (int i = 0; i < names.size(); i++) {
                String a = names.get(i);
                // android_x takes the framework attr id of x, others this build's attr id, and
                // either falls back to "0", which Long.decode reads as readily as "0x7f040001".
                String id = a.startsWith("android_") ? frameworkId(a.substring(8), ids) : ids.getOrDefault("attr/" + a, "0");
                attrs.add(new long[]{Long.decode(id), i});
            }
            // Sorted by id, with index fields following the sorted position: b=0x7f040010 and
            // android_text=0x0101014f give Foo = {0x101014f, 0x7f040010}, Foo_android_text = 0,
            // Foo_b = 1. The stable sort keeps unknown (0) attrs in order at the front.
            attrs.sort(Comparator.comparingLong(x -> x[0]));
            java.append("    public static int[] ").append(s.getKey()).append(" = {");
            java.append(attrs.stream().map(x -> "0x" + Long.toHexString(x[0])).collect(Collectors.joining(", ")));
            java.append("};\n");
            for (int i = 0; i < attrs.size(); i++) {
                java.append("    public static int ").append(s.getKey()).append("_").append(names.get((int) attrs.get(i)[1]))
                        .append(" = ").append(i).append(";\n");
            }
        }
        java.append("  }\n}\n");
        Path out = outRoot.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.toString());
    }

    /**
     * Maps each framework attr name to its hex id as aapt prints it; filled by readFramework and
     * read by frameworkId.
     */
    static final Map<String, String> frameworkIds = new HashMap<>();

    static String frameworkId(String attr, Map<String, String> ids) {
        return frameworkIds.getOrDefault(attr, "0");
    }

    /**
     * Returns the first package="..." value in the manifest text, or null when the file is missing
     * or has none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void unpackJars(Path aarDir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        jars.addAll(list(aarDir.resolve("libs"), ".jar"));
        for (Path jar : jars) unzip(jar, into, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
    }

    static void unzip(Path zip, Path into) throws IOException {
        unzip(zip, into, n -> true);
    }

    static void unzip(Path zip, Path into, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                // An entry whose normalized path climbs out of into, such as ../x, is skipped.
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes and replaces existing files, so a later
                // archive's entry wins.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to, java.util.function.Predicate<Path> keep) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).filter(keep).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every child before its parent, so each directory is already empty
            // when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
