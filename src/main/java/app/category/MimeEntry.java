/*
 * Describes one file extension with a name-based UUID of the extension bytes, stable across
 * processes; only the built VIEW intent keeps the MIME type.
 */
package app.category;

import android.content.Intent;

import java.util.UUID;

/**
 * One file type: its extension and the intent that views a file of its MIME type.
 */
public class MimeEntry {

    public final UUID id;
    public final String extension;
    public final Intent intent;
    public final CategoryType category;

    public MimeEntry(String extension, String mimeType, CategoryType category) {
        this.id = UUID.nameUUIDFromBytes(extension.getBytes());
        this.extension = extension;
        this.intent = MimeFileManager.viewIntent(mimeType);
        this.category = category;
    }
}
