/*
 * Runs five stages from main: unpack and patch each library archive, compile every resource tree
 * with aapt2, turn the ids in the checked-in R sources into a stable-ids file, link everything
 * into one resource APK, then generate library R sources and a test properties file. Each stage
 * feeds the next through files under target/android, so the order is fixed: patches before
 * compile, stable ids before link, and the linked R.txt before the id check and R generation.
 * Per-archive work is cached by a .done marker and an existing compiled zip, while the app's own
 * res tree is recompiled on every run.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step that Android's Gradle plugin would do, run by Maven before javac:
 * unpacks the AARs (classes into target/classes), links all resources with Debian's aapt2 against
 * framework-res.apk, keeping the ids of the three given R.java files, writes one R class per
 * library package and the config Robolectric reads to find the resource APK.
 * Usage: java build/AndroidResources.java BASEDIR FRAMEWORK_RES_APK
 */
public class AndroidResources {

    /**
     * Matches a decimal int field such as "public static final int app_name = 2131755008;". The
     * \s+ after int keeps "int[]" array fields from matching.
     */
    static final Pattern FIELD = Pattern.compile("int\\s+([A-Za-z0-9_]+)\\s*=\\s*(\\d+)\\s*;");
    /**
     * Only lowercase class names match, so the outer "class R {" is skipped and the type comes
     * from nested classes such as "class string {".
     */
    static final Pattern CLASS = Pattern.compile("class\\s+([a-z]+)\\s*\\{");
    /**
     * Captures the API level at the end of a directory name: "values-v31" gives 31, while "values"
     * or "drawable-night" do not match.
     */
    static final Pattern HIGH_API = Pattern.compile(".*-v(\\d+)$");
    /**
     * Matches a whole macro element plus trailing whitespace. Group 1 is the name and group 2 the
     * raw text, which cannot contain '<'.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");

    static Path base, out;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        Path framework = Path.of(args[1]);
        out = base.resolve("target/android");
        Path classes = base.resolve("target/classes");
        Files.createDirectories(out.resolve("compiled"));
        Files.createDirectories(classes);

        // 1. Unpack every AAR: classes into target/classes, resources compiled once per AAR.
        Map<String, Path> libraryRTxt = new TreeMap<>();
        // Compiled zips in link order: the archives in sorted file-name order, then the app zip
        // last.
        List<Path> compiled = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(base.resolve("target/aar"))) {
            // Sorting fixes the archive order, which decides overlay precedence at link time and
            // which archive wins when two share a package.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = out.resolve("aar").resolve(name);
            Path zip = out.resolve("compiled").resolve(name + ".zip");
            // The marker is written only after unzip, class extraction and patching all finish, so
            // an interrupted run redoes the whole archive.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                // Library classes land directly in target/classes, and REPLACE_EXISTING in unzip
                // lets a later jar overwrite a same-named class from an earlier one.
                for (Path jar : jarsOf(dir)) unzip(jar, classes);
                // Patching has to come before aapt2 compile, which reads these XML files.
                fixResources(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            // Read on every run, cached or not, because the package names the generated R class.
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Only archives with a non-empty R.txt get an R class. A second archive with the same
            // package replaces the first entry.
            if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) libraryRTxt.put(pkg, dir.resolve("R.txt"));
            if (hasFiles(dir.resolve("res"))) {
                // A compiled zip left from an earlier run is reused. An archive whose res tree
                // holds no regular file is left out of the link.
                if (!Files.exists(zip)) aapt2("compile", "--dir", dir.resolve("res").toString(), "-o", zip.toString());
                compiled.add(zip);
            }
        }
        Path appZip = out.resolve("compiled/app.zip");
        // The app's res directory is compiled every run, so edits there always reach the link.
        aapt2("compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        compiled.add(appZip);

        // 2. Stable ids from the given R classes, so every resource keeps the id the code was compiled with.
        Map<String, Long> given = new LinkedHashMap<>();
        // All three files feed one map keyed type/name, so a name repeated across them keeps the
        // id from the last file read.
        for (String r : new String[]{"vk/vimal/browser/R.java", "com/zaldaro/materialrating/R.java", "com/zaldaro/mdimens/R.java"}) {
            readGivenR(base.resolve("src/main/java").resolve(r), given);
        }
        StringBuilder stable = new StringBuilder();
        given.forEach((key, id) -> {
            String[] tn = key.split("/", 2);
            // R field names for styles use underscores where the resource name has dots, so
            // Theme_App is written back as Theme.App for aapt2.
            String name = tn[0].equals("style") ? tn[1].replace('_', '.') : tn[1];
            // Every entry gets the app package prefix and a hex id: 2131755008 becomes 0x7f100000.
            stable.append("vk.vimal.browser:").append(tn[0]).append('/').append(name)
                    .append(" = 0x").append(Long.toHexString(id)).append('\n');
        });
        Path stableIds = out.resolve("stable-ids.txt");
        Files.writeString(stableIds, stable);

        // 3. Link.
        Path rTxt = out.resolve("R.txt");
        // --stable-ids pins the given ids, and --output-text-symbols writes the R.txt read in step
        // 4. --auto-add-overlay lets overlay inputs add resources that no earlier input defined.
        List<String> link = new ArrayList<>(List.of("link", "-o", out.resolve("resources.ap_").toString(),
                "-I", framework.toString(), "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--stable-ids", stableIds.toString(), "--output-text-symbols", rTxt.toString()));
        // Each zip is passed as an -R overlay, and aapt2 lets the last conflicting definition win,
        // so app resources override library ones.
        for (Path z : compiled) {
            link.add("-R");
            link.add(z.toString());
        }
        aapt2(link.toArray(new String[0]));

        // 4. Library R classes with the linked values; check that no given id moved.
        Map<String, String> linked = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // R.txt lines look like "int string app_name 0x7f100000" or "int[] styleable Foo { ...
            // }". The limit of 4 keeps an array body in one piece, and shorter lines are ignored.
            String[] p = line.split(" ", 4);
            // The whole line is kept under type/name so both the id check and writeR can take its
            // value field.
            if (p.length == 4) linked.put(p[1] + "/" + p[2], line);
        }
        List<String> moved = new ArrayList<>();
        given.forEach((key, id) -> {
            String line = linked.get(key);
            // Long.decode reads the 0x prefix. A given id that aapt2 never emitted is not counted
            // as moved.
            if (line != null && Long.decode(line.split(" ", 4)[3]) != (long) id) moved.add(key + " " + line);
        });
        // Any moved id stops the build before R sources are written, listing each key with its
        // linked line.
        if (!moved.isEmpty()) throw new IllegalStateException("resource ids moved:\n" + String.join("\n", moved));
        Path gen = base.resolve("target/generated-sources/android");
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            writeR(lib.getKey(), Files.readAllLines(lib.getValue()), linked, gen);
        }

        // 5. Where Robolectric finds the manifest, the resource APK and the assets.
        Path config = out.resolve("test-config/com/android/tools/test_config.properties");
        // The path mirrors the classpath resource com/android/tools/test_config.properties that
        // Robolectric reads.
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=vk.vimal.browser\n");
    }

    /**
     * Emits one R source for a library package. Each symbol in that library's own R.txt takes the
     * value aapt2 assigned in the linked R.txt, so library code and app agree on ids.
     */
    static void writeR(String pkg, List<String> symbols, Map<String, String> linked, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String have = linked.get(p[1] + "/" + p[2]);
            // A symbol missing from the linked table falls back to an empty array for int[] or to
            // 0 for int.
            String value = have != null ? have.split(" ", 4)[3] : (p[0].equals("int[]") ? "{ }" : "0");
            types.computeIfAbsent(p[1], t -> new StringBuilder())
                    .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // Nested classes come out in type-name order from the TreeMap, and the fields inside keep
        // the order of the library R.txt.
        types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        src.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src);
    }

    /**
     * Tracks the most recent nested class name while scanning, and records each decimal int field
     * under type/name. Fields before the first nested class are skipped.
     */
    static void readGivenR(Path file, Map<String, Long> into) throws IOException {
        String type = null;
        for (String line : Files.readAllLines(file)) {
            Matcher c = CLASS.matcher(line);
            if (c.find()) type = c.group(1);
            Matcher f = FIELD.matcher(line);
            // styleable is skipped because its int fields are attribute indexes, not resource ids.
            if (type != null && !type.equals("styleable") && f.find()) into.put(type + "/" + f.group(1), Long.parseLong(f.group(2)));
        }
    }

    /** Resource fixes for Debian's aapt2 and the API 29 framework: see README, Build. */
    static void fixResources(Path res) throws IOException {
        // An archive without a res directory needs no patching.
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.toList();
        }
        Map<String, String> macros = new LinkedHashMap<>();
        // First pass: drop directories qualified for API 30 or higher, such as values-v31, and
        // strip macro definitions from every remaining file while collecting their values.
        for (Path dir : dirs) {
            Matcher m = HIGH_API.matcher(dir.getFileName().toString());
            if (m.matches() && Integer.parseInt(m.group(1)) >= 30) {
                deleteTree(dir);
                continue;
            }
            for (Path f : xmlFiles(dir)) {
                String text = Files.readString(f);
                Matcher mm = MACRO.matcher(text);
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                // The lStar attr reference is swapped for a library-local float attr named
                // android_lStar.
                String fixed = mm.replaceAll("").replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
        // Substitution is a second pass because a reference can sit in a file read before the file
        // that defines its macro.
        if (macros.isEmpty()) return;
        for (Path dir : dirs) {
            // Directories deleted in the first pass are still listed in dirs, so they are skipped
            // here.
            if (!Files.exists(dir)) continue;
            for (Path f : xmlFiles(dir)) {
                String text = Files.readString(f);
                String fixed = text;
                // Up to four rounds resolve macros whose values name other macros. For example, a
                // to @macro/b to text takes two rounds, and deeper chains keep their remaining
                // @macro/ references.
                for (int round = 0; round < 4 && fixed.contains("@macro/"); round++) {
                    // Only references followed by '<' or '"' are replaced, which means at the end
                    // of element text or of an attribute value. That way the macro a never
                    // rewrites @macro/ab.
                    for (Map.Entry<String, String> e : macros.entrySet()) fixed = fixed.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
                }
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    /**
     * True only when the tree holds a regular file. A missing directory, or one with only empty
     * subdirectories, gives false.
     */
    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Returns the first package attribute value in the manifest text, or an empty string when
     * there is none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because createDirectories builds parents for each
                // file. META-INF entries are never extracted.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path target = into.resolve(e.getName()).normalize();
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts a/b before a, so each directory is emptied before it is
            // deleted.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
        }
    }

    static void aapt2(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(List.of("aapt2"));
        cmd.addAll(List.of(args));
        // stderr is merged into stdout so one read drains both. Reading to the end before waitFor
        // keeps aapt2 from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log;
        try (InputStream in = p.getInputStream()) {
            log = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Output is discarded on success. On a non-zero exit it becomes part of the exception,
        // along with the subcommand name.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt2 " + args[0] + " failed:\n" + log);
    }
}
