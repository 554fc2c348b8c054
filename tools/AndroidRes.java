/*
 * Prepares Android resources and classes for a plain JVM build. The classes mode copies the class
 * files out of each AAR's jars. The link mode works in four steps. First it gathers src/main/res
 * and each AAR's res/, which it extracts under TARGET/android/libres and rewrites for aapt v1.
 * Then it builds a small apk that declares the newer framework attrs those files use. Next it runs
 * aapt once to produce resources.ap_ and the R sources. Last it points the test config at the
 * results. The steps share only files on disk, and the extension apk must be built after every
 * resource directory is known, because it scans them all.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The project's resource step, run by Maven with {@code java tools/AndroidRes.java}.
 *
 * <pre>
 * classes DIR OUT                     unzip classes.jar and libs/*.jar of every AAR in DIR into OUT
 * link DIR TARGET ANDROID_ALL PKG...  link src/main/res and the AARs' res/ with Debian's aapt v1 into
 *                                     TARGET/android/resources.ap_, the R classes of the app, of PKG... and
 *                                     of every library into TARGET/generated-sources/r, and the
 *                                     test_config.properties that Robolectric reads
 * </pre>
 */
public class AndroidRes {
    /**
     * Given to aapt with -I in both packaging runs, and dumped to learn which android attrs it
     * already defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        if (args[0].equals("classes")) {
            // AARs come sorted by file name and copies replace existing files, so a class present
            // in two AARs ends up as the later one's.
            for (Path aar : aars(Paths.get(args[1]))) {
                unzipClasses(aar, Paths.get(args[2]));
            }
        } else {
            // Any first argument other than "classes" runs link; args[3] is the android-all jar,
            // and everything from index 4 on is an app package.
            link(Paths.get(args[1]), Paths.get(args[2]), args[3], Arrays.asList(args).subList(4, args.length));
        }
    }

    static List<Path> aars(Path dir) throws IOException {
        // A missing directory gives an empty list, so either mode then simply skips AARs.
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unzipClasses(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zip.getInputStream(e), out);
                }
            }
        }
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        // Files.copy reads from this stream only to the end of the current entry, so each loop
        // round writes one file.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips directories (parents are created as needed), module descriptors, versioned
            // multi-release classes and jar signature files, since the merged output is no longer
            // the signed jar.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) {
                continue;
            }
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void link(Path aarDir, Path target, String androidAll, List<String> appPackages) throws Exception {
        Path work = target.resolve("android");
        Path libres = work.resolve("libres");
        // Cleared first because extraction copies without REPLACE_EXISTING and would fail on files
        // from an earlier run.
        deleteTree(libres);
        List<String> packages = new ArrayList<>(appPackages);
        List<Path> resDirs = new ArrayList<>();
        // Relative paths, so the tool must run from the project root.
        if (Files.isDirectory(Paths.get("src/main/res"))) {
            resDirs.add(Paths.get("src/main/res"));
        }
        for (Path aar : aars(aarDir)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = libres.resolve(name).resolve("res");
            String pkg = null;
            boolean symbols = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        // Reads the package from the first package="…" found in the manifest text;
                        // without one, pkg stays null and no R class is generated for that
                        // library.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        pkg = m.find() ? m.group(1) : null;
                    } else if (n.equals("R.txt")) {
                        // Only AARs whose R.txt is not blank get an R class of their own.
                        symbols = !read(zip.getInputStream(e)).isBlank();
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path p = res.resolve(n.substring(4));
                        Files.createDirectories(p.getParent());
                        Files.copy(zip.getInputStream(e), p);
                    }
                }
            }
            if (Files.isDirectory(res)) {
                rewrite(res);
                resDirs.add(res);
            }
            // For example, app packages [a.b] plus an AAR of package x.y with symbols give
            // --extra-packages a.b:x.y; repeated packages are added once.
            if (symbols && pkg != null && !packages.contains(pkg)) {
                packages.add(pkg);
            }
        }
        Path manifest = Paths.get("src/main/AndroidManifest.xml");
        // Must follow the loop, since it scans every collected res directory for android attrs.
        Path ext = frameworkExtension(work, androidAll, resDirs, manifest);
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // With several -S directories aapt takes the first match, so src/main/res, listed first,
        // overrides the libraries. --auto-add-overlay lets later directories add resources the
        // earlier ones lack, and -m creates package folders under -J.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--max-res-version", "29", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-I", ext.toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.add("-A");
            cmd.add("src/main/assets");
        }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", work.resolve("resources.ap_").toString(),
                "--output-text-symbols", work.toString(), "--extra-packages", String.join(":", packages)));
        run(cmd);
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
                Files.writeString(p, Files.readString(p).replaceAll("(?s)/\\*.*?\\*/", ""));
            }
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths, so the file can be read from any working directory.
        Files.writeString(config, "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n");
    }

    /** Rewrites the parts of an AAR's res/ that aapt v1 cannot read. */
    static void rewrite(Path res) throws IOException {
        // Two passes: all macros must be collected from every values file before any file is
        // expanded.
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) {
            xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("(?s)<macro name=\"([^\"]+)\">(.*?)</macro>");
        for (Path p : xml) {
            if (!isValues(p)) {
                continue;
            }
            String s = Files.readString(p);
            Matcher m = macro.matcher(s);
            while (m.find()) {
                // A macro defined twice keeps the last value read.
                macros.put(m.group(1), m.group(2).trim());
            }
            s = macro.matcher(s).replaceAll("");
            // <id name="x"/> becomes <item type="id" name="x"/>; an <id> without whitespace after
            // the tag name is left as is.
            s = s.replaceAll("<id\\s", "<item type=\"id\" ").replace("</id>", "</item>");
            // Two patterns strip format from attrs named android:…, one for format before name and
            // one for format after it.
            s = Pattern.compile("<attr ([^>]*)format=\"[^\"]*\"([^>]*name=\"android:)").matcher(s).replaceAll("<attr $1$2");
            s = Pattern.compile("(<attr [^>]*name=\"android:[^\"]*\"[^>]*?)\\s*format=\"[^\"]*\"").matcher(s).replaceAll("$1");
            // E.g. <dimen name="w">50%</dimen> becomes an item of type dimen with format fraction.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            Files.writeString(p, s);
        }
        for (Path p : xml) {
            String s = Files.readString(p);
            String before = s;
            // Up to ten rounds, so macros that refer to other macros expand; a reference only
            // matches when followed by a quote or '<', and unknown macros stay as written.
            for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                            .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                }
            }
            if (!isValues(p)) {
                // Outside values folders, "@id/" becomes "@+id/", so ids referenced before any
                // declaration get created.
                s = s.replace("\"@id/", "\"@+id/");
            }
            if (!s.equals(before)) {
                Files.writeString(p, s);
            }
        }
    }

    static boolean isValues(Path p) {
        // Matches any qualified folder too, such as values-v21.
        return p.getParent().getFileName().toString().startsWith("values");
    }

    /**
     * aapt's framework-res.apk is API 29: the android attrs that newer resources name get a small
     * resource package named "android" that declares them with their real ids, read from android-all.
     */
    static Path frameworkExtension(Path work, String androidAll, List<Path> resDirs, Path manifest) throws Exception {
        Set<String> used = new TreeSet<>();
        // Captures the attr name from name="android:x", android:attr/x and attribute uses such as
        // android:x=.
        Pattern name = Pattern.compile("(?:name=\"android:|android:attr/|\\sandroid:)([A-Za-z_]+)");
        List<Path> files = new ArrayList<>(List.of(manifest));
        for (Path r : resDirs) {
            try (Stream<Path> s = Files.walk(r)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
            }
        }
        for (Path f : files) {
            if (Files.exists(f)) {
                Matcher m = name.matcher(Files.readString(f));
                while (m.find()) {
                    used.add(m.group(1));
                }
            }
        }
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Output is read fully before waitFor so a full pipe cannot stall aapt; every attr named
        // in the dump is removed, leaving only the missing ones.
        String known = read(dump.getInputStream());
        dump.waitFor();
        Matcher k = Pattern.compile("android:attr/([A-Za-z_]+)").matcher(known);
        while (k.find()) {
            used.remove(k.group(1));
        }
        // The parent loader is null, so android.R$attr comes only from the android-all jar, and
        // each field holds the platform id.
        Class<?> attrs = new URLClassLoader(new URL[]{new File(androidAll).toURI().toURL()}, null)
                .loadClass("android.R$attr");
        StringBuilder xml = new StringBuilder("<resources>\n");
        for (String a : used) {
            try {
                int id = attrs.getField(a).getInt(null);
                // %08x writes the id as eight hex digits, so each attr keeps its real id.
                xml.append(String.format("<attr name=\"%s\"/><public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>%n", a, a, id));
            } catch (NoSuchFieldException e) {
                // not an attr of the platform: aapt says so where it is used
            }
        }
        Path dir = work.resolve("fwext");
        Files.createDirectories(dir.resolve("res/values"));
        // The package is named android and -x gives it the framework's package ids, so the main
        // link resolves these attrs as platform ones.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"><application/></manifest>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), xml.append("</resources>\n").toString());
        Path apk = dir.resolve("framework-ext.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read before waitFor; lines about warnings, entry counts and "max res" are
        // dropped, and a non-zero exit throws after the rest is printed.
        String out = read(p.getInputStream());
        int rc = p.waitFor();
        for (String line : out.split("\n")) {
            if (!line.isBlank() && !line.contains("warning") && !line.contains("entry count inconsistent")
                    && !line.contains("is beyond type entryCount") && !line.startsWith("max res")) {
                System.err.println(line);
            }
        }
        if (rc != 0) {
            throw new IllegalStateException("aapt failed (" + rc + ")");
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse order deletes children before their parent directories.
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(p);
                }
            }
        }
    }
}
