/*
 * Inflates the preference screen and wires three of its entries to open web pages in whichever app
 * handles a view intent.
 */
package app.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.velronor.android.defaultappmanager.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        // findPreference returns null when a key is absent from the XML, so all three of these
        // keys must exist there.
        findPreference("terms").setOnPreferenceClickListener(this::onTermsClick);
        findPreference("developer").setOnPreferenceClickListener(this::onDeveloperClick);
        findPreference("privacy").setOnPreferenceClickListener(this::onPrivacyClick);
    }

    public boolean onTermsClick(Preference preference) {
        openUrl("https://developer.example/terms");
        // Returning true marks the click as handled.
        return true;
    }

    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no installed app can view the
        // address.
        startActivity(intent);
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
