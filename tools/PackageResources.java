import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper: runs aapt over the app's resources and those of every AAR, so that the libraries'
 * R classes exist (an AAR ships none) and their resources (strings that Compose and material3
 * look up, ids used as view tags) are in the resource APK that Robolectric loads. Debian's aapt
 * is aapt 1: the AARs' resources, compiled for aapt 2, are copied and mended first (the short
 * {@code <id name/>} form, the API 31 attribute {@code android:lStar}).
 * Arguments: folder of AARs, work folder, then the aapt arguments for the app
 * (-J, -M, -S, -I, -F ...); the libraries' -S folders and --extra-packages are added.
 */
public class PackageResources {
    public static void main(String[] args) throws IOException, InterruptedException {
        Path aars = Path.of(args[0]);
        Path work = Path.of(args[1]);
        List<String> libraryRes = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        if (Files.isDirectory(aars)) {
            try (Stream<Path> files = Files.list(aars)) {
                for (Path aar : files.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                    Path res = work.resolve(name).resolve("res");
                    String pkg = unpackRes(aar, res);
                    if (pkg != null && Files.isDirectory(res)) {
                        libraryRes.add(res.toString());
                        packages.add(pkg);
                    }
                }
            }
        }
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay"));
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        for (int i = 2; i < args.length; i++) command.add(args[i]);
        for (String res : libraryRes) {
            command.add("-S");
            command.add(res);
        }
        int exit = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (exit != 0) throw new IOException("aapt failed: " + exit);
    }

    /** Copies res/ of an AAR, mended for aapt 1, and returns the AAR's package. */
    private static String unpackRes(Path aar, Path res) throws IOException {
        String pkg = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (name.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip));
                    if (m.find()) pkg = m.group(1);
                } else if (name.startsWith("res/") && !e.isDirectory()) {
                    Path out = res.resolve(name.substring("res/".length()));
                    Files.createDirectories(out.getParent());
                    if (name.endsWith(".xml")) {
                        String xml = read(zip)
                                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                                .replaceAll(" android:lStar=\"[^\"]*\"", "");
                        Files.writeString(out, xml);
                    } else {
                        Files.write(out, zip.readAllBytes());
                    }
                }
            }
        }
        return pkg;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
