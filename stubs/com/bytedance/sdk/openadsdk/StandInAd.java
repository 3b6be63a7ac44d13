// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served by Maven Central):
// the ads a load answers with, one class for every kind the app loads, with no ad network. Loads
// and renders answer on the main thread, as the SDK's do. Showing puts a plain placeholder view
// ("广告") in the container (the whole activity for the full-screen kinds) and fires the show
// callback; a splash or video closes by itself after PLAY_MILLIS (a rewarded video then grants its
// reward), or at once when its placeholder is tapped (skipped, no reward). A banner or feed ad
// shows when its view is on screen. Its price is the plain eCPM info of MediationAdEcpmInfo.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance plays one ad of any kind. Loader posts a new instance to its listener on the main
 * thread, and a show call adds the lazily built placeholder to a container. The PLAY_MILLIS timer
 * or a tap then runs complete and close. The closed flag lets only the first of these two close
 * the ad, and the shown flag fires the attach-time show callbacks only once.
 */
final class StandInAd implements CSJSplashAd, TTFullScreenVideoAd, TTRewardVideoAd, TTNativeExpressAd, TTFeedAd {
    static final long PLAY_MILLIS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Manager manager = new Manager();
    private View view;
    private boolean shown;
    private boolean closed;
    private SplashAdListener splashListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;
    private ExpressAdInteractionListener expressListener;
    private MediationExpressRenderListener renderListener;

    private StandInAd(Context context) {
        this.context = context;
    }

    /** The ad loader of an activity: every load answers with one ad. */
    static final class Loader implements TTAdNative {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            StandInAd ad = new StandInAd(context);
            MAIN.post(() -> {
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            StandInAd ad = new StandInAd(context);
            MAIN.post(() -> {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            StandInAd ad = new StandInAd(context);
            MAIN.post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            List<TTNativeExpressAd> ads = new ArrayList<>(Collections.singletonList(new StandInAd(context)));
            MAIN.post(() -> listener.onNativeExpressAdLoad(ads));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            List<TTFeedAd> ads = new ArrayList<>(Collections.singletonList(new StandInAd(context)));
            MAIN.post(() -> listener.onFeedAdLoad(ads));
        }
    }

    private View view() {
        if (view == null) {
            TextView text = new TextView(context);
            text.setText("广告");
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(0xFFFFE0B2);
            text.setOnClickListener(v -> click());
            text.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    if (expressListener != null) {
                        expressListener.onRenderSuccess(v, v.getWidth(), v.getHeight());
                        expressListener.onAdShow(v, 1);
                    }
                    if (renderListener != null) {
                        renderListener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = text;
        }
        return view;
    }

    private void showFullScreen(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content))
                .addView(view(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        MAIN.postDelayed(this::complete, PLAY_MILLIS);
    }

    private void click() {
        if (expressListener != null) {
            expressListener.onAdClicked(view, 1);
        } else if (renderListener != null) {
            renderListener.onAdClick();
        } else {
            if (fullScreenListener != null) {
                fullScreenListener.onSkippedVideo();
            }
            if (rewardListener != null) {
                rewardListener.onSkippedVideo();
            }
            close(1);
        }
    }

    private void complete() {
        if (closed) {
            return;
        }
        if (fullScreenListener != null) {
            fullScreenListener.onVideoComplete();
        }
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
            // The reward is fixed as verified, amount 1, with an empty name, where the SDK reports
            // the amount and name set up for the slot.
            rewardListener.onRewardVerify(true, 1, "", 0, "");
            rewardListener.onRewardArrived(true, 0, null);
        }
        close(2);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (splashListener != null) {
            splashListener.onSplashAdClose(this, closeType);
        }
        if (fullScreenListener != null) {
            fullScreenListener.onAdClose();
        }
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        splashListener = listener;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        container.addView(view(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (splashListener != null) {
            splashListener.onSplashAdShow(this);
        }
        MAIN.postDelayed(this::complete, PLAY_MILLIS);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        showFullScreen(activity);
        if (fullScreenListener != null) {
            fullScreenListener.onAdShow();
        }
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        showFullScreen(activity);
        if (rewardListener != null) {
            rewardListener.onAdShow();
        }
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public View getExpressAdView() {
        return view();
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    @Override
    public void render() {
        // Reports success with 0 width and height, where the SDK passes the rendered size.
        MAIN.post(() -> renderListener.onRenderSuccess(view(), 0, 0, true));
    }

    @Override
    public View getAdView() {
        return view();
    }

    @Override
    public Manager getMediationManager() {
        return manager;
    }

    /** Ready until destroyed; always a template (express) ad; its price is the plain eCPM info. */
    static final class Manager implements MediationSplashManager, MediationFullScreenManager, MediationRewardManager,
            MediationNativeManager {
        private final MediationAdEcpmInfo ecpm = new MediationAdEcpmInfo() {
        };
        private boolean destroyed;

        @Override
        public boolean isReady() {
            return !destroyed;
        }

        @Override
        public boolean isExpress() {
            return true;
        }

        @Override
        public List<MediationAdLoadInfo> getAdLoadInfo() {
            // Always empty here, where the SDK lists the networks it tried for the load.
            return new ArrayList<>();
        }

        @Override
        public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
            return new ArrayList<>(Collections.singletonList(ecpm));
        }

        @Override
        public MediationAdEcpmInfo getBestEcpm() {
            return ecpm;
        }

        @Override
        public List<MediationAdEcpmInfo> getCacheList() {
            return new ArrayList<>();
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return ecpm;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
