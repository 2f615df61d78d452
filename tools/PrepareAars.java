// Build step run by pom.xml (maven-antrun-plugin) before compiling: turns the AAR dependencies that
// Maven copied to target/aar-src into what a plain Java build can use. Support-library AARs are
// rewritten to androidx by Jetifier; each AAR's classes go to target/classes; then Debian's aapt
// makes R (app and libraries) and the resource APK from src/main/res and the AARs' res/, and the
// Robolectric test config pointing at them is written.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Keeps a marker file holding the sorted AAR file names, and jetifies and unpacks the AARs only
 * when that set has changed. The aapt step and the config write run on every call. Unpacking must
 * come first because aapt reads each unpacked library's res/ and AndroidManifest.xml. The static
 * unzip helper does all extraction, both of whole AARs and of their jars into target/classes.
 */
public class PrepareAars {
    public static void main(String[] args) throws Exception {
        // args[0] is the build output directory and args[1] is the framework resource file handed
        // to aapt as -I; the src/main paths below are relative to the working directory.
        Path target = Path.of(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path src = target.resolve("aar-src");
        Path jetified = target.resolve("aar");
        Path unpacked = target.resolve("aar-unpacked");
        Path classes = target.resolve("classes");
        Path done = unpacked.resolve(".done");

        File[] aars = src.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) aars = new File[0];
        String names = String.join("\n", new TreeSet<>(java.util.Arrays.stream(aars).map(File::getName).toList()));
        // Only the names are compared, so an AAR whose contents change under the same name is not
        // reprocessed; adding b.aar next to a.aar turns the stamp from "a.aar" into "a.aar\nb.aar"
        // and forces a rerun.
        if (!Files.exists(done) || !Files.readString(done).equals(names)) {
            Files.createDirectories(jetified);
            Set<FileMapping> mappings = new HashSet<>();
            for (File aar : aars) mappings.add(new FileMapping(aar, jetified.resolve(aar.getName()).toFile()));
            Processor processor = Processor.Companion.createProcessor3(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
            processor.transform2(mappings, true, false);
            for (File aar : aars) {
                // For example, foo-1.0.aar unpacks into aar-unpacked/foo-1.0.
                Path dir = unpacked.resolve(aar.getName().replace(".aar", ""));
                unzip(jetified.resolve(aar.getName()).toFile(), dir, "");
                Files.createDirectories(classes);
                File jar = dir.resolve("classes.jar").toFile();
                // All jars extract into one classes tree with REPLACE_EXISTING, so a class present
                // in two libraries ends up as the copy extracted last; META-INF entries are left
                // out.
                if (jar.exists()) unzip(jar, classes, "META-INF/");
                File[] libs = dir.resolve("libs").toFile().listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) for (File lib : libs) unzip(lib, classes, "META-INF/");
            }
            // The marker is written only after every AAR is unpacked, so a failure partway leaves
            // it stale and the next run starts over.
            Files.writeString(done, names);
        }

        Set<String> packages = new TreeSet<>();
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        File[] dirs = unpacked.toFile().listFiles(File::isDirectory);
        if (dirs != null) for (File dir : dirs) {
            File res = new File(dir, "res");
            String[] content = res.list();
            // Libraries with an empty or missing res/ add no -S and no package, so aapt makes no R
            // class for them.
            if (content == null || content.length == 0) continue;
            cmd.add("-S");
            cmd.add(res.getPath());
            // Takes the first package="..." attribute found anywhere in the manifest text.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.toPath().resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
        }
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        // --extra-packages makes aapt also write R for each library package, joined by ':' as in
        // "a.b:c.d"; the TreeSet removes duplicates.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-I", frameworkRes,
                "-J", rDir.toString(), "-F", apk.toString()));
        if (new File("src/main/assets").isDirectory()) cmd.addAll(List.of("-A", "src/main/assets"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit stops the build with an exception.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + Path.of("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_custom_package=com.project.rosewood\n");
    }

    /**
     * Entries whose names start with skip are ignored, and an empty skip extracts everything.
     */
    static void unzip(File zip, Path to, String skip) throws Exception {
        try (ZipFile z = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = z.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                if (e.isDirectory() || (!skip.isEmpty() && e.getName().startsWith(skip))) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Drops entries whose normalized path leaves the destination, such as "../x".
                if (!out.startsWith(to)) continue;
                // Parent directories are created here because directory entries themselves are
                // skipped.
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
