/*
 * Shows one legal page in a WebView under a matching title, chosen by the int extra
 * agreement_type. A value of 0, which is also the value when the extra is missing, loads the
 * privacy policy from the web. A value of 1 loads the terms of service from the app's assets.
 */
package com.ixlalor.hydrationtracker.about;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.base.BaseBindActivity;

public class AgreementActivity extends BaseBindActivity {
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.web)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView(){
        int type = getIntent().getIntExtra("agreement_type", 0);
        switch (type) {
            case 0:
                title.setText(R.string.about_privacy);
                webView.loadUrl("https://docs.example/policy/privacy.html");
                break;
            case 1:
                title.setText(R.string.about_tos);
                webView.loadUrl("file:///android_asset/terms_of_service.html");
                break;
            // Any other value leaves the title and the WebView as inflated, with nothing loaded.
            default: break;
        }
    }
}
