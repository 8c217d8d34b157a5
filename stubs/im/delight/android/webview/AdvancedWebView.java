/*
 * Stand-in: the web view library's WebView, with its listener interface a_2 (obfuscated name) and
 * a(Activity, a_2) that sets the listener.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    private Activity activity;
    private a_2 listener;

    public interface a_2 {
        void a(String url, Bitmap favicon);

        void b(String url);

        void a(int requestCode, String url, String filename);

        void a(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, String filename);

        void c(String url);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Activity activity, a_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
