/*
 * Small helpers for clipboard, toasts, error text and size or duration formatting, plus two longer
 * flows. resolveSharedFile copies a content Uri into a cache subdirectory and gathers the file's
 * name, type, size and media dimensions. shareDebugLogs picks the newest log files, turns them
 * into FileProvider Uris through getFileUri and opens a share chooser.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

import org.gallarel.rustcomponents.sdk.ClientException;

public abstract class ShareUtils {
    public static final void copyToClipboard(Context context, String text, String label) {
        context.getClass();
        text.getClass();
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void copyAppText(Context localContext, String text) {
        copyToClipboard(localContext, text, "Poppy");
    }

    public static final String getErrorMessage(Throwable th) {
        // Client exceptions report their own message field. Other throwables use getMessage,
        // falling back to the simple class name when that is null.
        if (th instanceof ClientException.MatrixApi) {
            return ((ClientException.MatrixApi) th).getMsg();
        }
        if (th instanceof ClientException.Generic) {
            return ((ClientException.Generic) th).getMsg();
        }
        String message = th.getMessage();
        return message != null ? message : th.getClass().getSimpleName();
    }

    public static final String formatFileSize(long bytes) {
        // Zero and negative sizes give an empty string.
        if (bytes <= 0) {
            return "";
        }
        if (bytes < 1024) {
            return bytes + " B";
        }
        // Thresholds are powers of 1024: 1536 gives "1.5 KB" and 1073741824 gives "1.00 GB".
        // String.format uses the default locale, so the decimal separator can differ.
        if (bytes < 1048576) {
            return String.format("%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1024.0d)}, 1));
        }
        if (bytes < 1073741824) {
            return String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1048576.0d)}, 1));
        }
        return String.format("%.2f GB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.073741824E9d)}, 1));
    }

    public static final String formatDuration(long millis) {
        if (millis <= 0) {
            return "";
        }
        // Milliseconds are truncated to whole seconds. 65000 gives "1:05", and 3725000 (3725 s)
        // gives "1:02:05" once an hour is reached.
        long lSeconds = millis / 1000;
        if (lSeconds < 3600) {
            return String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(lSeconds / 60), Long.valueOf(lSeconds % 60)}, 2));
        }
        return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(lSeconds / 3600), Long.valueOf((lSeconds % 3600) / 60), Long.valueOf(lSeconds % 60)}, 3));
    }

    public static final PickedFile resolveSharedFile(Context context, Uri uri) throws IOException {
        long jLength;
        context.getClass();
        uri.getClass();
        ContentResolver contentResolver = context.getContentResolver();
        // Columns are read by position, so index 0 is the display name and 1 the size, matching
        // this projection. The name defaults to "file" and the size to 0 when the query returns no
        // row.
        Cursor cursorQuery = contentResolver.query(uri, new String[]{"_display_name", "_size"}, null, null, null);
        String string = "file";
        if (cursorQuery != null) {
            try (Cursor cursor = cursorQuery) {
                if (cursor.moveToFirst()) {
                    String string2 = cursor.getString(0);
                    if (string2 != null) {
                        string = string2;
                    }
                    jLength = cursor.getLong(1);
                } else {
                    jLength = 0;
                }
            }
        } else {
            jLength = 0;
        }

        // When the resolver knows no type, the lower-cased extension after the last dot is looked
        // up. A name without a dot, or an unknown extension, yields application/octet-stream.
        String type = contentResolver.getType(uri);
        if (type == null) {
            String extension = StringsKt.substringAfterLast(string, '.', "");
            Locale locale = Locale.ROOT;
            String lowerCase = extension.toLowerCase(locale);
            lowerCase.getClass();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase);
            type = mimeType == null ? "application/octet-stream" : mimeType;
        }
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, "share");
        file.mkdirs();
        // The nanoTime prefix keeps repeated shares of one name apart, and replacing '/' stops the
        // display name from pointing into a subdirectory.
        String fileName = System.nanoTime() + "-" + string.replace('/', '_');
        File file2 = new File(file, fileName);

        InputStream input = contentResolver.openInputStream(uri);
        // Returns null when the provider gives no stream; the share directory has already been
        // created by then.
        if (input == null) {
            return null;
        }
        try (InputStream inputStream = input;
             FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
        }
        // A missing or non-positive reported size is replaced by the length of the copied file.
        if (jLength <= 0) {
            jLength = file2.length();
        }
        long durationMillis = 0;
        int width = 0;
        int height = 0;
        if (type.startsWith("image/")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no bitmap is allocated. An undecodable file leaves
            // negative dimensions, which are clamped to 0.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file2.getAbsolutePath(), options);
            int outWidth = options.outWidth;
            width = outWidth < 0 ? 0 : outWidth;
            int outHeight = options.outHeight;
            height = outHeight < 0 ? 0 : outHeight;
        } else if (type.startsWith("video/") || type.startsWith("audio/")) {
            // Metadata is best effort: failures are ignored and values read so far are kept.
            try (MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever()) {
                mediaMetadataRetriever.setDataSource(file2.getAbsolutePath());
                String durationText = mediaMetadataRetriever.extractMetadata(9);
                if (durationText != null) {
                    Long duration = StringsKt.toLongOrNull(durationText);
                    if (duration != null) {
                        durationMillis = duration;
                    }
                }
                // Width and height fall back to 0 when missing or not numeric, and duration stays
                // 0 in the same case.
                String widthText = mediaMetadataRetriever.extractMetadata(18);
                Integer parsedWidth;
                if (widthText != null && (parsedWidth = StringsKt.toIntOrNull(widthText, 10)) != null) {
                    width = parsedWidth;
                } else {
                    width = 0;
                }
                String heightText = mediaMetadataRetriever.extractMetadata(19);
                if (heightText != null) {
                    Integer parsedHeight = StringsKt.toIntOrNull(heightText, 10);
                    height = parsedHeight != null ? parsedHeight : 0;
                } else {
                    height = 0;
                }
            } catch (Throwable ignored) {
            }
        }
        return new PickedFile(file2, string, type, jLength, width, height, durationMillis);
    }

    public static final void shareDebugLogs(Context localContext) {
        localContext.getClass();
        // listFiles returns null when the logs directory is absent, which ends in the same toast
        // as an empty directory.
        File[] logFiles = new File(localContext.getFilesDir(), "logs").listFiles();
        List recentLogs = null;
        if (logFiles != null) {
            ArrayList arrayList = new ArrayList();
            for (File file : logFiles) {
                if (file.isFile() && file.length() > 0) {
                    arrayList.add(file);
                }
            }
            // Keeps non-empty regular files, sorts them newest first by lastModified and takes at
            // most five.
            recentLogs = CollectionsKt.take(CollectionsKt.sortedWith(arrayList, (java.util.Comparator<File>) (a, b) -> Long.compare(b.lastModified(), a.lastModified())), 5);
        }
        if (recentLogs == null) {
            recentLogs = CollectionsKt.emptyList();
        }
        if (recentLogs.isEmpty()) {
            showToast(localContext, "No logs yet");
            return;
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentLogs, 10));
        for (File file : (List<File>) recentLogs) {
            file.getClass();
            arrayList2.add(getFileUri(localContext, file));
        }
        ArrayList uris = new ArrayList(arrayList2);
        // Sends every selected Uri as a plain-text stream with a subject line, wrapped in a
        // chooser.
        Intent intentAddFlags = new Intent("android.intent.action.SEND_MULTIPLE").setType("text/plain").putParcelableArrayListExtra("android.intent.extra.STREAM", uris).putExtra("android.intent.extra.SUBJECT", "Poppy debug logs").addFlags(1);
        intentAddFlags.getClass();
        localContext.startActivity(Intent.createChooser(intentAddFlags, "Share debug logs"));
    }

    public static final void showToast(Context context, String message) {
        context.getClass();
        message.getClass();
        Toast.makeText(context, message, 0).show();
    }

    public static final Uri getFileUri(Context context, File file) {
        context.getClass();
        file.getClass();
        // The authority is the package name plus ".files", which has to match a FileProvider
        // declared for the app. FileProvider throws for a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        uri.getClass();
        return uri;
    }
}
