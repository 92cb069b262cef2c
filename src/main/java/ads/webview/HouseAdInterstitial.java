/*
 * Wraps a URL as a non-rewarded interstitial that opens in HouseAdWebActivity. isAvailable() lets
 * show() go ahead only when there is an active connection, the URL is non-empty and the current
 * time has reached nextShowTime. show() then records the display time in preferences and may push
 * nextShowTime forward. It also notifies the dispatcher, stores a listener holder in a static
 * field of the activity, and starts that activity with the URL.
 */
package ads.webview;

import mediation.BaseAd;

import ads.AdBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.util.Log;

import com.andmediation.adapter.housead.HouseAdWebActivity;

import app.listener.ListenerHolder;

/**
 * House interstitial ad
 * 
 */
public final class HouseAdInterstitial extends BaseAd {

  public final AdBaseActivity context;
  public final String url;
  /**
   * Set to the construction time, so a new ad is due at once; only show() moves it, and only when
   * frequency is 2.
   */
  public long nextShowTime;
  /**
   * frequencyDays stays 0 unless set from outside, and then a frequency of 2 gives nextShowTime =
   * now, which adds no delay.
   */
  public int frequency, frequencyDays;

  public HouseAdInterstitial(AdBaseActivity context, String url) {
    Log.d("ʻ", "c-tor");
    this.context = context;
    this.url = url;
    frequency = 1;
    nextShowTime = System.currentTimeMillis();
  }

  @Override
  public final boolean show() {
    if (!isAvailable()) {
      return false;
    }

    // Stored in the "HouseAds" preferences under "PREF_LAST_AD_DISPLAY"; nothing in this class
    // reads it back.
    context.getSharedPreferences("HouseAds", Context.MODE_PRIVATE).edit()
        .putLong("PREF_LAST_AD_DISPLAY", System.currentTimeMillis()).apply();

    if (frequency == 2) {
      long now = System.currentTimeMillis();
      // The int is widened to long before multiplying. Example: frequencyDays 3 gives now + 3 ×
      // 86,400,000 = now + 259,200,000 ms, and isAvailable() stays false until then.
      nextShowTime = now + frequencyDays * DateUtils.DAY_IN_MILLIS;
    }

    if (dispatcher != null) {
      dispatcher.onShown(this);
    }

    // The web view client reads this static field on a click to reach this ad's dispatcher, so it
    // is set before the activity starts; a later show() replaces it.
    HouseAdWebActivity.listenerHolder = new ListenerHolder(this, 3);

    Intent intent = new Intent(context, HouseAdWebActivity.class);
    intent.putExtra("EXTRA_URL", url);
    context.startActivity(intent);

    return true;
  }

  @Override
  public final String getName() {
    return "HouseAdWeb";
  }

  @Override
  public final boolean isAvailable() {
    boolean is_available = true;

    boolean is_connected = false;
    // Any failure while querying connectivity leaves is_connected false, so the ad reports
    // unavailable instead of throwing.
    try {
      ConnectivityManager cm = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm != null) {
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
          is_connected = activeNetwork.isConnected();
        }
      }
    } catch (Throwable e) {
    }
    is_available &= is_connected;

    boolean is_valid_url = false;
    if ((url != null) && !url.isEmpty()) {
      is_valid_url = true;
    }
    is_available &= is_valid_url;

    // Equality counts as due, so a fresh ad passes this check at once.
    boolean is_time = System.currentTimeMillis() >= nextShowTime;
    is_available &= is_time;

    return is_available;
  }

  @Override
  public final void onAdClosed() {
  }

  @Override
  public final boolean isRewarded() {
    return false;
  }
}
