/*
 * Shows a web page whose address and title come from the launching intent, inside a WebView under
 * a custom action bar with a back arrow. onCreate applies the saved language before inflating the
 * layout, logs a generic open event to Firebase and Facebook, then logs one screen-specific event
 * chosen by the "scr" extra. The back arrow and the hardware back key follow the same rule: step
 * back through the WebView's history while there is any, and close the activity only once it is
 * empty. onResume reports the same screen name to Firebase each time the activity comes back to
 * the foreground.
 */
package com.galravel.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galravel.common.Localization;
import com.galravel.common.Utils;

import main.irelease.com.irelease.R;

public class SettingMenuDisplayActivity extends Activity{
    private Context context = this;
    private String TAG = this.getClass().getSimpleName();
    private WebView webView;
    private ImageView back_img;
    private TextView txt_title;
    FirebaseAnalytics firebaseAnalytics;
    AppEventsLogger logger;

    private String screenName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is set before setContentView so the inflated layout uses strings in the
        // stored language; "en" is the fallback when no language code has been saved.
        Localization.setLocale(context,Localization.getStringToPref(context,getString(R.string.shared_pref_lang_code),"en"));
        setContentView(R.layout.activity_setting_menu_display);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        logger = AppEventsLogger.newLogger(this);

        //Google analytics  / FireBase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Utils.setLogEvent(firebaseAnalytics,Utils.FIB_OPEN_WEBVIEW,Utils.LONAM_OPEN_WEBVIEW);
        Utils.setFBLogEvents(logger,Utils.FB_EVENT_OPEN_WEBVIEW);
        // end
        txt_title = findViewById(R.id.txt_actionbar_title);
        back_img = findViewById(R.id.imageview_back);

        webView = findViewById(R.id.webView);

        // Read before setLogEvents, which compares this value against the known screen names.
        screenName = getIntent().getStringExtra("scr");
        setLogEvents();

        String title = getIntent().getStringExtra("title");
        txt_title.setText(title);
        WebSettings ws = webView.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowFileAccess(true);
        // Installing a client keeps link navigation inside this WebView rather than handing URLs
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        setListeners();
    }

    private void setListeners(){
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( webView.canGoBack() ) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }
    /**
     * Logs at most one of three screen events; a name matching none of them adds nothing beyond
     * the open event already sent in onCreate.
     */
    private void setLogEvents(){
        if(screenName.equals(Utils.SCRNAM_INSCTRUCTION_SCREEN)){
            Utils.setLogEvent(firebaseAnalytics,Utils.SCRNAM_INSCTRUCTION_SCREEN,Utils.SCRNAM_INSCTRUCTION_SCREEN);
            Utils.setFBLogEvents(logger,Utils.FB_EVENT_INSCTRUCTION_SCREEN);

        }else if(screenName.equals(Utils.SCRNAM_COMMON_QUES_SCREEN)){
            Utils.setLogEvent(firebaseAnalytics,Utils.SCRNAM_COMMON_QUES_SCREEN,Utils.SCRNAM_COMMON_QUES_SCREEN);
            Utils.setFBLogEvents(logger,Utils.FB_EVENT_COMMON_QUES_SCREEN);

        }else if(screenName.equals(Utils.SCRNAM_MORE_INFO)){
            Utils.setLogEvent(firebaseAnalytics,Utils.SCRNAM_MORE_INFO,Utils.SCRNAM_MORE_INFO);
            Utils.setFBLogEvents(logger,Utils.FB_EVENT_MORE_INFO);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        firebaseAnalytics.setCurrentScreen(this,screenName,screenName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was a Back button press
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if ( webView.canGoBack() ) {
                webView.goBack();
            } else {
                this.finish();
            }
            return true;
        }
        // If it wasn't a Back key press, bubble up to the default
        // system behavior
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shares its simple name with the platform class, so the unqualified new WebViewClient() in
     * onCreate builds this subclass; it passes every URL to the default handling.
     */
    private class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
