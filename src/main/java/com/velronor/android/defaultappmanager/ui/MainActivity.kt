/*
 * Shows the home screen, runs a first-launch privacy-policy prompt and sets up the fragment
 * switcher. onCreate first checks a stored acceptance flag. If the flag is unset, it checks the
 * network country, then the SIM country, then the time zone, and stops at the first one that
 * points to Europe. Only then does it build the prompt from the fields of an e.a.a.a.c_2 object;
 * otherwise it reports the result through PolicyAcceptedListener straight away. The companion
 * object holds the Mobile Ads setup and the fragment swap that the switcher popup uses.
 */
package com.velronor.android.defaultappmanager.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import c.b.b.a.a.m
import c.b.b.a.a.u.c_2
import c.b.b.a.f.a.cf2
import c.b.b.a.f.a.dc2
import c.b.b.a.f.a.ef2
import c.b.b.a.f.a.eg2
import c.b.b.a.f.a.kc2
import c.b.b.a.f.a.n9
import c.b.b.a.f.a.oc2
import c.b.b.a.f.a.rd2
import c.b.b.a.f.a.rg2
import c.b.b.a.f.a.rl
import c.b.b.a.f.a.s9
import c.b.b.a.f.a.sf2
import c.b.b.a.f.a.we2
import c.b.b.a.f.a.ye2
import c.b.b.a.f.a.ze2
import app.ads.AdConfig
import app.activity.HomeActivity
import app.activity.PolicyAcceptedListener
import app.home.HomeFragment
import app.ui.home.HomeFragment as FileFragment
import app.category.CategoryManager
import app.category.MimeFileManager

import com.velronor.android.defaultappmanager.R
import com.velronor.android.defaultappmanager.ui.settings.SettingsActivity

import e.a.a.a.d_2
import e.a.a.a.e_2
import e.a.a.a.f_2

import java.util.Locale
import java.util.TimeZone

class MainActivity() : HomeActivity() {
  /**
   * Opens a popup menu anchored to the given text view, which it also updates, so the view always
   * names the fragment now shown.
   */
  inner class SwitcherClickListener(var selectedTextView: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
      val popup = PopupMenu(this@MainActivity, selectedTextView)
      popup.setOnMenuItemClickListener { item ->
        when (item.itemId) {
          // Each known item swaps the fragment and returns true to consume the click; any other id
          // returns false and leaves the screen as it is.
          R.id.nav_category -> {
            replaceFragment(this@MainActivity, HomeFragment())
            selectedTextView.setText(R.string.menu_categories)
            return@setOnMenuItemClickListener true
          }
          R.id.nav_file -> {
            replaceFragment(this@MainActivity, FileFragment())
            selectedTextView.setText(R.string.menu_file)
            return@setOnMenuItemClickListener true
          }
          else -> return@setOnMenuItemClickListener false
        }
      }
      // PopupMenu.setGravity exists only from API 23, so older devices keep the default placement.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        popup.setGravity(Gravity.CENTER)
      }
      val inflater = popup.getMenuInflater()
      // The menu must be inflated into the popup before show(), or the popup opens empty.
      inflater.inflate(R.menu.menu_home_menu, popup.getMenu())
      popup.show()
    }
  }

  /**
   * Runs the policy check before wiring the switcher, but the dialog does not block, so the
   * switcher setup below runs in the same call even while the dialog is open.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
    setSupportActionBar(toolbar)
    toolbar?.run { supportActionBar?.setTitle(R.string.app_name) }
    val dialog = e.a.a.a.c_2(this, "https://policies.example/terms", "https://policies.example/privacy")
    dialog.n.add("This application uses a unique user identifier for advertising purposes, it is shared with third-party companies.")
    dialog.n.add("All details about the use of data are available in our Privacy Policies, as well as all Terms of Service links below.")
    dialog.o = PolicyAcceptedListener(this)
    dialog.m = true
    // Once the accept button has stored this flag, every later launch goes to the else branch and
    // reports false without showing anything.
    if (!dialog.q.getBoolean("netKhirrPoliciesAccepted", false)) {
      var showDialog = true
      if (dialog.m) {
        val context: Context = dialog.s
        // The prompt is only required when network, SIM or time zone point to a European country
        var inEurope = try {
          val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
          var found = false
          // CDMA phones and phones with no radio skip the network check, which leaves found false
          // so the SIM check decides.
          if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA && manager.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
            val networkCountryIso: String? = manager.networkCountryIso
            if (networkCountryIso != null && networkCountryIso.length == 2) {
              val code = networkCountryIso.uppercase(Locale.getDefault())
              found = e.a.a.a.a.values().any { it.name.equals(code, ignoreCase = true) }
            }
          }
          found
        } catch (e: Exception) {
          // If the network lookup throws, the device is treated as being in Europe, so the dialog
          // is shown.
          true
        }
        if (!inEurope) {
          inEurope = try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountryIso: String? = manager.simCountryIso
            var found = false
            if (simCountryIso != null && simCountryIso.length == 2) {
              val code = simCountryIso.uppercase(Locale.getDefault())
              found = e.a.a.a.a.values().any { it.name.equals(code, ignoreCase = true) }
            }
            found
          } catch (e: Exception) {
            // Unlike the other two checks, a failed SIM lookup counts as outside Europe and falls
            // through to the time-zone check.
            false
          }
        }
        if (!inEurope) {
          inEurope = try {
            val id = TimeZone.getDefault().id.lowercase(Locale.getDefault())
            // For example, "UTC" (3 chars, under 10) counts as Europe, as does "europe/paris"
            // through "euro"; "america/new_york" (16 chars, no "euro") does not.
            id.length < 10 || id.contains("euro")
          } catch (e: Exception) {
            true
          }
        }
        // Outside Europe the listener gets false, the same value an already-accepted user gets,
        // and no dialog is built.
        if (!inEurope) {
          dialog.o?.onPolicyAccepted(false)
          showDialog = false
        }
      }
      if (showDialog) {
        val builder = AlertDialog.Builder(dialog.s)
        val layout = dialog.s.layoutInflater.inflate(e_2.net_khirr_dialog_privacy_policies, null)
        layout.findViewById<RelativeLayout>(d_2.container).setBackgroundColor(dialog.a)
        val titleView = layout.findViewById<TextView>(d_2.termsOfServiceTitle)
        titleView.text = dialog.k
        titleView.setTextColor(dialog.b)
        val subtitle: String = dialog.l
        val accept = dialog.s.getString(f_2.net_khirr_accept)
        // Placeholders in the subtitle become HTML links to the policy pages
        val body = subtitle
          .replace("{accept}", accept)
          .replace("{privacy}", "<a href=\"" + dialog.u + "\">")
          .replace("{/privacy}", "</a>")
          .replace("{terms}", "<a href=\"" + dialog.t + "\">")
          .replace("{/terms}", "</a>")
          .replace("{", "<")
          .replace("}", ">")
        // The named placeholders are replaced before the generic braces, so "{privacy}" becomes a
        // link and not a "<privacy>" tag; any leftover "{b}x{/b}" turns into "<b>x</b>".
        // Html.fromHtml with flags needs API 24.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
        } else {
          @Suppress("DEPRECATION")
          Html.fromHtml(body)
        }
        val subtitleView = layout.findViewById<TextView>(d_2.termsOfServiceSubtitleTextView)
        subtitleView.text = spanned
        subtitleView.movementMethod = LinkMovementMethod.getInstance()
        subtitleView.setLinkTextColor(dialog.d)
        subtitleView.setTextColor(dialog.c)
        layout.findViewById<TextView>(d_2.acceptTextView).setTextColor(dialog.g)
        val acceptButton: View? = layout.findViewById<RelativeLayout>(d_2.acceptButton)
        val background: Drawable? = acceptButton?.background
        // Only these three background types are tinted; a missing button or any other drawable
        // type keeps its original look.
        when (background) {
          is RippleDrawable -> background.setColorFilter(dialog.f, PorterDuff.Mode.MULTIPLY)
          is ColorDrawable -> background.setColor(dialog.f)
          is GradientDrawable -> background.setColor(dialog.f)
        }
        val acceptTextView = layout.findViewById<TextView>(d_2.acceptTextView)
        acceptTextView.text = dialog.h
        val cancelTextView = layout.findViewById<TextView>(d_2.cancelTextView)
        cancelTextView.text = dialog.i
        cancelTextView.setTextColor(dialog.j)
        layout.findViewById<RelativeLayout>(d_2.acceptButton).setOnClickListener {
          // The flag is stored before dismissing so that a later onCreate takes the else branch
          // and skips the dialog. Only this path passes true to onPolicyAccepted.
          dialog.q.edit().putBoolean("netKhirrPoliciesAccepted", true).apply()
          dialog.p?.dismiss()
          dialog.o?.onPolicyAccepted(true)
        }
        // Cancel closes the activity without storing the flag, so the prompt appears again on the
        // next launch.
        layout.findViewById<RelativeLayout>(d_2.cancelButton).setOnClickListener {
          dialog.p?.dismiss()
          dialog.s.finish()
        }
        val policiesRecyclerView = layout.findViewById<RecyclerView>(d_2.policiesRecyclerView)
        policiesRecyclerView.layoutManager = LinearLayoutManager(dialog.s)
        // A new adapter is created each time the dialog is built, and its list is refilled with
        // the two notice lines added at the start of onCreate.
        dialog.r = e.a.a.a.b_2(dialog.e_4)
        policiesRecyclerView.adapter = dialog.r
        val adapter = dialog.r
        if (adapter != null) {
          adapter.c.clear()
          adapter.c.addAll(dialog.n)
        }
        builder.setView(layout)
        // Without setCancelable(false), back or an outside tap could close the dialog without
        // either button handler running.
        builder.setCancelable(false)
        // The shown dialog is kept so that both button handlers can dismiss it.
        dialog.p = builder.show()
      }
    } else {
      dialog.o?.onPolicyAccepted(false)
    }
    // These run whether the policy dialog is open, skipped or already accepted.
    CategoryManager.getInstance(this)
    MimeFileManager.getInstance(this)
    val selected = findViewById<TextView>(R.id.currently_selected_text_view)
    val constrain = findViewById<ConstraintLayout>(R.id.switcher)
    // A single listener serves both the switcher layout and its arrow button, so tapping either
    // one opens the same popup.
    val click = SwitcherClickListener(selected)
    constrain.setOnClickListener(click)
    findViewById<ImageButton>(R.id.switcher_image_button).setOnClickListener(click)
  }

  /**
   * Adds the options menu that holds the settings entry; returning true makes it visible.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_home_options, menu)
    return true
  }

  /**
   * Settings opens SettingsActivity; other ids go to the default handling.
   */
  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    R.id.settings_menu -> {
      startActivity(Intent(this, SettingsActivity::class.java))
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  /**
   * The home screen starts with the categories fragment, the same one the menu item nav_category
   * selects.
   */
  override fun createFragment(): Fragment = HomeFragment()

  companion object {
    // Used as the initialization callback below; it does not read the status argument, so any
    // completion enables ads.
    @JvmStatic
    fun markAdsInitialized(status: c.b.b.a.a.u.b_2) {
      AdConfig.adsEnabled = true
    }

    // All setup runs inside a lock and only while manager.a is null, so once manager.a is
    // assigned, later calls do nothing.
    @JvmStatic
    fun initializeMobileAds(activity: MainActivity) {
      AdConfig.addTestDevice("A802F3AADBA6531625920E47355F2978")
      val listener = c_2 { markAdsInitialized(it) }
      val manager = we2.b()
      synchronized(we2.f) {
        if (manager.a == null) {
          try {
            if (n9.b == null) {
              n9.b = n9()
            }
            n9.b.b(activity, null)
            val provider: dc2 = oc2.j.b
            manager.a = kc2(provider, activity).b(activity, false) as rd2
            manager.a.u2(ef2(manager, listener, null))
            manager.a.E2(s9())
            manager.a.I0()
            manager.a.P6(null, c.b.b.a.d.b_2(ze2(manager, activity)))
            // The request configuration is sent only when either of its two fields is not -1; a
            // RemoteException there is logged and setup continues.
            if (manager.c_4.a != -1 || manager.c_4.b != -1) {
              val configuration: m = manager.c_4
              try {
                manager.a.j5(sf2(configuration))
              } catch (e: RemoteException) {
                c.b.b.a.c.q.d_2.y2("Unable to set request configuration parcel.", e)
              }
            }
            rg2.a(activity)
            val flag: eg2<Boolean> = rg2.p2
            // When the flag from oc2.j.f reads false and manager.a() does not end in "0", the
            // message is logged, cf2 is stored in manager.d and ye2, built with the same listener,
            // is posted to rl.b.
            if (!oc2.j.f.a(flag) && !manager.a().endsWith("0")) {
              c.b.b.a.c.q.d_2.a3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
              manager.d = cf2(manager)
              rl.b.post(ye2(manager, listener))
            }
          } catch (e: RemoteException) {
            c.b.b.a.c.q.d_2.H2("MobileAdsSettingManager initialization failed", e)
          }
        }
      }
    }

    // Replaces whatever occupies fragment_container; commit() schedules the swap to run later, not
    // at once, and nothing is added to the back stack.
    @JvmStatic
    fun replaceFragment(activity: MainActivity, fragment: Fragment) {
      val fragmentManager = activity.getSupportFragmentManager()
      val transaction = fragmentManager.beginTransaction()
      transaction.replace(R.id.fragment_container, fragment)
      transaction.commit()
    }
  }
}
