// Build step run by maven-antrun (java single-file launch): unpacks the AARs that Maven copied to target/aars,
// rewrites recyclerview-swipe to AndroidX with Jetifier, puts their classes where javac and surefire see them,
// makes R with Debian's aapt from the app's and the AARs' resources, and writes Robolectric's test_config.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class Aars {
    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory and args[1] the build output directory; both are
        // made absolute, so the paths handed to aapt and written into test_config hold whatever
        // the working directory is.
        Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
        Path aars = target.resolve("aars"), out = target.resolve("aar"), classes = target.resolve("classes");
        // AAR classes are unpacked straight into target/classes, the directory javac writes to, so
        // they end up on both the compile and the test classpath without being installed anywhere.
        Files.createDirectories(classes);
        List<String> res = new ArrayList<>(), pkgs = new ArrayList<>();
        File[] list = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting fixes the order of the -S resource directories and of the --extra-packages list,
        // so each run passes aapt the AARs in the same order.
        Arrays.sort(list);
        for (File aar : list) {
            String name = aar.getName().replace(".aar", "");
            Path dir = out.resolve(name);
            // The .done marker is written only after every unpacking step has finished, so an AAR
            // is unpacked once, and one whose unpacking was interrupted is unpacked again from
            // scratch on the next run.
            if (!Files.exists(dir.resolve(".done"))) {
                File src = aar;
                // Only recyclerview-swipe goes through Jetifier; the rewritten copy under
                // target/jetified is what gets unpacked, and the original AAR is left as it is.
                if (name.startsWith("recyclerview-swipe")) src = jetify(aar, target.resolve("jetified").resolve(aar.getName()).toFile());
                unzip(src, dir);
                Path cj = dir.resolve("classes.jar");
                // classes.jar and every jar under libs share one destination, so a class path
                // present in several jars ends up as the copy from the jar unpacked last.
                if (Files.exists(cj)) unzip(cj.toFile(), classes);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) for (File j : libs.toFile().listFiles()) if (j.getName().endsWith(".jar")) unzip(j, classes);
                Path values = dir.resolve("res/values/values.xml");
                if (Files.exists(values)) {
                    String v = new String(Files.readAllBytes(values), StandardCharsets.UTF_8);
                    // Example: <id name="swipe_left" /> becomes <item type="id"
                    // name="swipe_left"/>; the \s* also matches the space before />, and
                    // values.xml is rewritten in place.
                    Files.write(values, v.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>").getBytes(StandardCharsets.UTF_8));
                }
                Files.write(dir.resolve(".done"), new byte[0]);
            }
            Path rtxt = dir.resolve("R.txt");
            // An AAR's res directory joins the aapt run only when it also has a non-empty R.txt;
            // its manifest package is then added once, so aapt writes an R class for that package
            // as well as the app's.
            if (Files.isDirectory(dir.resolve("res")) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                res.add(dir.resolve("res").toString());
                String m = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
                java.util.regex.Matcher pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                if (pm.find() && !pkgs.contains(pm.group(1))) pkgs.add(pm.group(1));
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m makes aapt create package subfolders under the -J directory for R.java, and
        // --auto-add-overlay lets the AAR resource directories that follow add resources the app's
        // own res does not declare.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", base.resolve("src/main/res").toString()));
        for (String r : res) { cmd.add("-S"); cmd.add(r); }
        // -I links against framework-res.apk for android: resources, and -F writes the packaged
        // resources to resources.ap_; String.join turns two packages a and b into "a:b", and no
        // packages into an empty value.
        cmd.addAll(Arrays.asList("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "--extra-packages", String.join(":", pkgs), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the build with an
        // exception before test_config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Written under test-classes, so the file lands on the test classpath at
        // com/android/tools/test_config.properties; its only key points at the resources.ap_ that
        // aapt just built.
        Path tc = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        Files.write(tc, ("android_resource_apk=" + target.resolve("resources.ap_") + "\n").getBytes(StandardCharsets.UTF_8));
    }

    static File jetify(File in, File out) {
        out.getParentFile().mkdirs();
        // Jetifier runs with its default mapping config; the rewritten archive goes to out, and
        // out is returned so the caller unpacks it instead of the input.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
        return out;
    }

    static void unzip(File zip, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Each entry is resolved against dest and normalized; directory entries and
                // anything under META-INF are skipped, and parent directories are created on
                // demand because a zip need not list its directories.
                Path f = dest.resolve(e.getName()).normalize();
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Files.createDirectories(f.getParent());
                Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
