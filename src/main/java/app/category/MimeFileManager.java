/*
 * Holds the fixed list of file types, each a MimeEntry whose intent views a file of its MIME type,
 * and builds such intents for CategoryManager too. getInstance keeps one instance for the process
 * and stores the application context. findById maps an id back to its entry.
 */
package app.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The file types whose default apps the app shows.
 */
public class MimeFileManager {

    /** The application context, renewed on each getInstance. */
    public static Context context;
    private static MimeFileManager instance;

    /**
     * A fixed-size list in display order; several extensions share a CategoryType, and .pdf at
     * index 0 is the entry the tests use.
     */
    public final List<MimeEntry> entries = Arrays.asList(
            new MimeEntry(".pdf", "application/pdf", CategoryType.DOCUMENTS),
            new MimeEntry(".txt", "text/plain", CategoryType.DOCUMENTS),
            new MimeEntry(".doc", "application/msword", CategoryType.DOCUMENTS),
            new MimeEntry(".jpg", "image/jpeg", CategoryType.PICTURES),
            new MimeEntry(".png", "image/png", CategoryType.PICTURES),
            new MimeEntry(".mp3", "audio/mpeg", CategoryType.MUSIC),
            new MimeEntry(".mp4", "video/mp4", CategoryType.VIDEO),
            new MimeEntry(".zip", "application/zip", CategoryType.ARCHIVES),
            new MimeEntry(".apk", "application/vnd.android.package-archive", CategoryType.APPS));

    public static MimeFileManager getInstance(Context context) {
        MimeFileManager.context = context.getApplicationContext();
        if (instance == null) {
            instance = new MimeFileManager();
        }
        return instance;
    }

    /** A VIEW intent for a file of the given MIME type. */
    public static Intent viewIntent(String mimeType) {
        // setDataAndType sets both at once because Intent.setData clears the type and setType
        // clears the data.
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/external/file"), mimeType);
    }

    /**
     * Returns the first entry with an equal id, or null when none matches.
     */
    public MimeEntry findById(UUID id) {
        for (MimeEntry entry : entries) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }
}
