import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper: Maven puts no AAR on a class path, so this copies the classes of each AAR
 * (its classes.jar and libs/*.jar) into a class folder. Arguments: pairs of (folder of AARs,
 * class folder).
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        // An unpaired last argument is ignored, and a folder that does not exist is skipped.
        for (int i = 0; i + 1 < args.length; i += 2) {
            Path aars = Path.of(args[i]);
            Path classes = Path.of(args[i + 1]);
            if (!Files.isDirectory(aars)) continue;
            try (Stream<Path> files = Files.list(aars)) {
                // Sorting fixes the order, so when two AARs hold the same class, the later AAR's
                // copy is the one kept.
                for (Path aar : files.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                    unpack(aar, classes);
                }
            }
        }
    }

    private static void unpack(Path aar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // The nested jar is read straight from the AAR stream, with no temporary file;
                    // it is left unclosed because closing it would also close the AAR stream.
                    copyClasses(new ZipInputStream(zip), classes);
                }
            }
        }
    }

    private static void copyClasses(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            String name = entry.getName();
            if (entry.isDirectory() || name.equals("META-INF/MANIFEST.MF")) continue;
            Path target = classes.resolve(name).normalize();
            // After normalize, a name such as "../x.class" would land outside the class folder, so
            // such entries are dropped.
            if (!target.startsWith(classes)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
