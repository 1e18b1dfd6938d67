/*
 * Fills AgreementActivity's @BindView fields from the inflated view tree and nulls them again on
 * unbind, following ButterKnife's binder pattern.
 */
package com.ixlalor.hydrationtracker.about;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlalor.hydrationtracker.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    public AgreementActivity target;

    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted field name goes into
        // that error message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // unbind may run once: the first call nulls target, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.webView = null;
        target.title = null;
    }
}
