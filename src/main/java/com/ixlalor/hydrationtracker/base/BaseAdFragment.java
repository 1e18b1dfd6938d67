/*
 * Runs a tab through its lifecycle in order: onCreateView inflates and binds, onViewCreated calls
 * initView and then registers with EventBus, and onDestroyView undoes the registration, the
 * pending Rx work and the binding. The pager's visibility hints reach onUserVisibilityChanged only
 * while the view exists.
 */
package com.ixlalor.hydrationtracker.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.shared.lib.utils.DateUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A tab of the main screen: inflates getLayoutRes(), binds it with ButterKnife, hands it to
 * initView(View), and carries the tab's banner and interstitial.
 */
public abstract class BaseAdFragment extends Fragment {
    public AdView adView;
    public InterstitialAd interstitialAd;
    public Disposable disposable;
    public Unbinder unbinder;

    public abstract int getLayoutRes();

    public abstract void initView(View root);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setupListeners();
    }

    /**
     * Registers the tab with the default EventBus when it has @Subscribe methods.
     */
    public void setupListeners() {
        EventBus bus = EventBus.getDefault();
        // getMethods lists only public methods, inherited ones included, so a @Subscribe method
        // that is not public does not lead to registration; the isRegistered check stops a second
        // register when several methods match.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && !bus.isRegistered(this)) {
                bus.register(this);
            }
        }
    }

    public void initBannerAd() {
    }

    public void initInterstitialAd() {
        // The AdListener has no overrides, so load events change nothing in this class.
        interstitialAd = DateUtils.loadInterstitial(getContext(), "ca-app-pub-3940256099942544/1033173712", new AdListener());
    }

    /**
     * Shows the tab's interstitial once it has loaded.
     */
    public void checkInterstitialAd() {
        DateUtils.showInterstitial(interstitialAd);
    }

    public void logPageEnd() {
    }

    /**
     * The pager tells each tab when it comes into view or leaves it; leaving ends the page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before onCreateView or after onDestroyView, and the null view check
        // drops those.
        if (getView() != null) {
            onUserVisibilityChanged(isVisibleToUser);
        }
    }

    public void onUserVisibilityChanged(boolean isVisible) {
        if (!isVisible) {
            logPageEnd();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // disposable stays null unless a subclass sets it.
        if (disposable != null) {
            disposable.dispose();
        }
        // unbinder was set in onCreateView, which created the view now being destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }
}
