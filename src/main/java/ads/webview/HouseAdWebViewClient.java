package ads.webview;

import mediation.AdEventDispatcher;
import mediation.BaseAd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.andmediation.adapter.housead.HouseAdWebActivity;
import com.google.android.gms.internal.ads.B4;
import com.google.android.gms.internal.ads.Ms;
import com.google.android.gms.internal.ads.Os;
import com.google.android.gms.internal.ads.Xs;
import com.google.android.gms.internal.ads.ss;

import g2.n_2;
import g2.u2bb;
import g2.u2c0;
import g2.u2c1;
import g2.u2cc;

import java.util.ArrayList;
import java.util.Locale;

import analytics.EventLogger;

import l1.u2c7;

import q1.u2be;

import app.listener.ListenerHolder;

public final class HouseAdWebViewClient extends WebViewClient {

  /**
   * Cast on each callback to the class matching type (0 HouseAdWebActivity, 1 Os, 2 u2cc, 3 u2c7);
   * a mismatched pair throws ClassCastException.
   */
  public final Object target;
  // Selects which kind of target this client serves.
  public final int type;

  public HouseAdWebViewClient(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onLoadResource(WebView webView, String url) {
    // Consent URLs can also appear as resource loads, so they are checked here as well as in
    // shouldOverrideUrlLoading; type 2 returns without calling super.
    switch (type) {
      case 2:
        {
          u2cc wall = (u2cc) target;
          // Verify the URL is not null.
          if (url == null) {
            return;
          }

          // Handle the consent URL, if detected.
          if (url.startsWith("consent://")) {
            wall.ˏ.ˀ(url);
          }
          return;
        }
      default:
        super.onLoadResource(webView, url);
        return;
    }
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    switch (type) {
      case 0:
        {
          HouseAdWebActivity activity = (HouseAdWebActivity) target;
          if (activity.loadingDialog != null) {
            // Nulling the dialog after dismissing it makes a second finished page, such as after a
            // redirect, do nothing.
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
          }
          return;
        }
      case 2:
        {
          u2cc wall = (u2cc) target;
          // The ː flag makes this log and assignment happen only for the first finished page.
          if (!wall.ː) {
            // Consent flow page has loaded.
            Log.d("UserMessagingPlatform", "Wall html loaded.");
            wall.ː = true;
          }
          return;
        }
      default:
        super.onPageFinished(webView, url);
        return;
    }
  }

  @Override
  public void onReceivedError(
      WebView webView, int errorCode, String description, String failingUrl) {
    switch (type) {
      case 2:
        {
          u2bb host = ((u2cc) target).ˏ;
          // Locale.US keeps the digits plain. Example: errorCode -6, failingUrl "a", description
          // "b" give "WebResourceError(-6, a): b".
          n_2 error =
              new n_2(
                  2, String.format(Locale.US, "WebResourceError(%d, %s): %s", errorCode, failingUrl, description));
          // getAndSet(null) takes the stored callback and clears it in one step, so only the first
          // error reaches it and later errors find null.
          u2c0 callback = (u2c0) ((u2c1) host.ˢ).ˆ.getAndSet(null);
          if (callback != null) {
            callback.ˍ(error.ʺ());
          }
          return;
        }
      default:
        super.onReceivedError(webView, errorCode, description, failingUrl);
        return;
    }
  }

  @Override
  public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
    switch (type) {
      case 1:
        {
          Log.w("NativeBridge", "WebView renderer gone: "
              + renderProcessGoneDetail.toString()
              + "for WebView: "
              + webView);
          Ms nativeBridge = (Os) target;
          // ʻ is replaced only when the crashed renderer belonged to the bridge's current WebView;
          // a crash in another WebView still destroys that view but leaves the bridge as it is.
          if (nativeBridge.ʺ() == webView) {
            Log.w(
                "NativeBridge",
                "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");

            nativeBridge.ʻ = new Xs(null);
          }
          webView.destroy();
          // Returning true tells the system the crash was handled, so the app process keeps
          // running; the destroyed WebView must not be used afterwards.
          return true;
        }
      default:
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
    switch (type) {
      case 2:
        {
          String url = webResourceRequest.getUrl().toString();

          u2cc wall = (u2cc) target;
          boolean handledUrl = false;
          // Verify the URL is not null.
          if (url != null) {
            // Handle the consent URL, if detected.
            if (url.startsWith("consent://")) {
              wall.ˏ.ˀ(url);
              handledUrl = true;
            }
          }
          // true keeps the consent URL out of the WebView, while every other URL loads normally.
          return handledUrl;
        }
      default:
        // On newer Android the default of this overload calls the String overload below, which is
        // how types 0 and 3 still get their handling.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    switch (type) {
      case 0:
        {
          ListenerHolder holder = HouseAdWebActivity.listenerHolder;
          if (holder != null) {
            // The holder is the one the latest HouseAdInterstitial.show() stored, and its listener
            // is cast to that class.
            BaseAd ad = (HouseAdInterstitial) holder.listener;
            AdEventDispatcher dispatcher = ad.dispatcher;
            if (dispatcher != null) {
              Log.d("ʼ", "Ad Clicked");
              // Report the click to every registered analytics listener.
              ArrayList list = dispatcher.analyticsListeners;
              if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                  EventLogger logger = (EventLogger) list.get(i);
                  Bundle bundle = new Bundle();
                  // The same name is built for each listener. With getName() "HouseAdWeb" it
                  // becomes "ads_interstital_houseadweb_click", logged with an empty Bundle.
                  String eventName = "ads_interstital_"
                      + ad.getName().toLowerCase(Locale.US).replace(' ', '_')
                      + "_click";
                  logger.analytics.logEvent(eventName, bundle);
                }
              }
            }
          }

          // Runs even when no holder or dispatcher exists, so every tapped link opens outside, and
          // returning true keeps it out of the ad WebView.
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

          ((HouseAdWebActivity) target).startActivity(intent);

          return true;
        }
      case 2:
        {
          u2cc wall = (u2cc) target;

          boolean handledUrl = false;
          // Verify the URL is not null.
          if (url != null) {
            // Handle the consent URL, if detected.
            if (url.startsWith("consent://")) {
              wall.ˏ.ˀ(url);
              handledUrl = true;
            }
          }
          return handledUrl;
        }
      case 3:
        {
          u2c7 manager = (u2c7) target;

          // The ad's own page keeps loading inside the WebView.
          if (url.startsWith(manager.ˑ())) {
            return false;
          }
          if (url.startsWith("gmsg://noAdLoaded")) {
            if (manager.ˢ != null) {
              // Each remote call has its own null check and try, so a RemoteException in the first
              // still lets the second run.
              try {
                manager.ˢ.ˎ(ss.l(3, null, null));
              } catch (RemoteException e) {
                q1.u2c7.ˈ("#007 Could not call remote method.", e);
              }
            }

            if (manager.ˢ != null) {
              try {
                manager.ˢ.a(3);
              } catch (RemoteException e) {
                q1.u2c7.ˈ("#007 Could not call remote method.", e);
              }
            }

            manager.z3(0);
          } else if (url.startsWith("gmsg://scriptLoadFailed")) {
            if (manager.ˢ != null) {
              try {
                manager.ˢ.ˎ(ss.l(1, null, null));
              } catch (RemoteException e) {
                q1.u2c7.ˈ("#007 Could not call remote method.", e);
              }
            }

            if (manager.ˢ != null) {
              try {
                manager.ˢ.a(0);
              } catch (RemoteException e) {
                q1.u2c7.ˈ("#007 Could not call remote method.", e);
              }
            }

            manager.z3(0);
          } else if (url.startsWith("gmsg://adResized")) {
            if (manager.ˢ != null) {
              try {
                manager.ˢ.ˁ();
              } catch (RemoteException e) {
                q1.u2c7.ˈ("#007 Could not call remote method.", e);
              }
            }

            int height = 0;
            Uri requestUri = Uri.parse(url);
            String heightString = requestUri.getQueryParameter("height");
            if (!TextUtils.isEmpty(heightString)) {
              try {
                height = u2be.ˉ(manager.ˑ, Integer.parseInt(heightString));
              } catch (NumberFormatException e) {
                // Do nothing
              }
            }
            manager.z3(height);
          } else if (!url.startsWith("gmsg://")) {
            if (manager.ˢ != null) {
              try {
                // Both calls share one try, so if ˍ throws, ˀ is skipped.
                manager.ˢ.ˍ();
                manager.ˢ.ˀ();
              } catch (RemoteException e) {
                q1.u2c7.ˈ("#007 Could not call remote method.", e);
              }
            }

            Context context = manager.ˑ;
            // When ˣ is set, the URI goes through ˣ.ʺ first; if that throws B4, the unchanged URI
            // is used.
            if (manager.ˣ != null) {
              Uri clickUri = Uri.parse(url);
              try {
                clickUri = manager.ˣ.ʺ(clickUri, context, null, null);
              } catch (B4 e) {
                q1.u2c7.ˇ("Unable to process ad data", e);
              }
              url = clickUri.toString();
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
          }
          // Every URL that passes the prefix check above is consumed here, whatever branch it
          // took.
          return true;
        }
      default:
        return super.shouldOverrideUrlLoading(webView, url);
    }
  }

  @Override
  public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    switch (type) {
      // A page error for type 3 makes the same pair of calls as scriptLoadFailed, but does not
      // call z3.
      case 3:
        {
          u2c7 manager = (u2c7) target;
          if (manager.ˢ != null) {
            try {
              manager.ˢ.ˎ(ss.l(1, null, null));
            } catch (RemoteException e) {
              q1.u2c7.ˈ("#007 Could not call remote method.", e);
            }
          }
          if (manager.ˢ != null) {
            try {
              manager.ˢ.a(0);
            } catch (RemoteException e) {
              q1.u2c7.ˈ("#007 Could not call remote method.", e);
            }
          }
          return;
        }
      default:
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        return;
    }
  }
}
