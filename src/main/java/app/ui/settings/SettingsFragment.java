package app.ui.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import b.q.f_2;

public class SettingsFragment extends f_2 {

    /**
     * Each click handler returns true to mark the preference click as handled.
     */
    public boolean onTermsClick(Preference preference) {
        openUrl("https://developer.example/terms");
        return true;
    }

    public final void openUrl(String url) {
        // No package is set, so the system picks which app views the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        v0(intent);
    }

    public boolean onDeveloperClick(Preference preference) {
        openUrl("https://store.example/apps/developer?id=ExampleDeveloper");
        return true;
    }

    public boolean onPrivacyClick(Preference preference) {
        openUrl("https://developer.example/privacy");
        return true;
    }
}
