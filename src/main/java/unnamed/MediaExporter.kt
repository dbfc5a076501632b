package unnamed

import android.os.Environment
import java.io.File

/** Saves downloaded media to the public Downloads/Poppy folder. */
object MediaExporter {
    /** Copies [file] to Downloads/Poppy under [name] ('/' becomes '_'), replacing a file of that name. */
    fun export(file: File, name: String): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Poppy")
        dir.mkdirs()
        return file.copyTo(File(dir, name.replace('/', '_')), overwrite = true)
    }
}
