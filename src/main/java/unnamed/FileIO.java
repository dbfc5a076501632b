package unnamed;

import java.io.File;
import kotlin.io.FilesKt;

/** kotlin.io.FilesKt under the first commit's name (FileIO.readBytes). */
final class FileIO {
    private FileIO() {}

    static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }
}
