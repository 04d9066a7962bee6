/*
 * Singleton cache for one native ad from the small-native placement, with a two-minute freshness
 * window. refresh decides whether to destroy the current ad and call load. load checks consent,
 * sets the static loading flag and starts an AdLoader. The success and failure callbacks both
 * resynchronise loading from the loader, stamp lastLoadTime, clear shouldReload and notify
 * listeners. Listeners are told only that a result arrived; they then read getNativeAd or
 * hasNativeAd.
 */
package com.lanbenix.adsmodule;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.CopyOnWriteArrayList;

public class NativeAdManager {
    private static final String TAG = "NativeAdManager";
    private static NativeAdManager instance;
    private long lastLoadTime = 0;
    /**
     * The in-flight flag. While it is true, refresh does nothing and listeners are not notified.
     */
    private static boolean loading = false;
    /**
     * A copy-on-write list lets a listener remove itself inside onAdLoaded without breaking the
     * iteration in progress.
     */
    private final CopyOnWriteArrayList<NativeAdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set when refresh starts a reload and cleared once a result or a consent refusal arrives;
     * isLoadPending combines it with loading.
     */
    public boolean shouldReload = true;  // Cờ báo đã yêu cầu load lại ad
    private NativeAd nativeAd;
    private AdLoader adLoader;
    /**
     * 120 × 1000 = 120,000 ms.
     */
    public int cacheTimeoutMs = 120 * 1000; // 2 phút

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void addListener(NativeAdListener listener) {
        // Duplicate registrations are ignored, so each listener hears each result once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void onNativeAdLoaded(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Kiểm tra xem có ad mới nào đang được load hay không
        if (adLoader != null) {
            // If the loader still reports more ads in flight, loading stays true and
            // notifyListeners skips the notification.
            loading = adLoader.isLoading();
        }
        shouldReload = false;
        lastLoadTime = System.currentTimeMillis();
        Log.d(TAG, "onAdLoaded isLoading: " + loading);
        notifyListeners();
    }

    private void loadNativeAd(Context context) {
        // The small-native getter falls back to the regular native ID when the small one is empty.
        String adId = AdUnitIds.getNativeAdUnitId(context, AdUnitIds.NativePlacement.SMALL_NATIVE_ADMOB);
        adLoader = new AdLoader.Builder(context, adId).forNativeAd(this::onNativeAdLoaded).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                if (adLoader != null) {
                    loading = adLoader.isLoading();
                }
                shouldReload = false;
                // A failure also stamps the time and clears shouldReload, so waiting listeners are
                // released and find hasNativeAd false.
                lastLoadTime = System.currentTimeMillis();
                Log.d(TAG, "onAdFailedToLoad: " + error + " isLoading: " + loading);
                notifyListeners();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void notifyListeners() {
        // Listeners are notified only when no load is in flight.
        if (!loading) {
            for (NativeAdListener listener : listeners) {
                listener.onAdLoaded();
            }
            Log.d(TAG, "onAdLoaded: listeners " + listeners.size());
        }
    }

    private boolean isCacheExpired() {
        // For example, at startup lastLoadTime is 0, so the cache counts as expired and the first
        // refresh loads.
        return System.currentTimeMillis() - lastLoadTime > cacheTimeoutMs;
    }

    public void refresh(Context context, boolean force) {
        if (loading) return; // Không làm gì nếu đang load

        // Any one of these is enough to reload: the cache has expired, the caller forces it, or no
        // ad is held.
        if (isCacheExpired() || force || nativeAd == null) {
            Log.d(TAG, "reload ads isLoading: " + loading);
            shouldReload = true;
            if (nativeAd != null) {
                // Destroys the previous ad before dropping the reference, so a view still bound to
                // it will no longer show it.
                nativeAd.destroy();
            }
            nativeAd = null;
            load(context);
        } else {
            shouldReload = false;
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean hasNativeAd() {
        return nativeAd != null;
    }

    public boolean isLoadPending() {
        return shouldReload || loading;
    }

    public void load(Context context) {
        // Without consent to request ads, it behaves as if a load had finished, so that listeners
        // waiting on isLoadPending stop waiting.
        if (!AdsHelper.Companion.canRequestAds(context)) {
            loading = false;
            lastLoadTime = System.currentTimeMillis();
            shouldReload = false;
            notifyListeners();
            return;
        }
        // Set before the loader starts, so a refresh called in the meantime returns early.
        loading = true;
        loadNativeAd(context);
    }

    public void removeListener(NativeAdListener listener) {
        listeners.remove(listener);
    }

    public interface NativeAdListener {
        void onAdLoaded();
    }
}
