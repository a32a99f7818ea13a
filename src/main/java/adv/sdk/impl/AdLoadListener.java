/*
 * Handles the result of a load started by GdtFeedsApi.loadAd, and both outcomes clear the owner's
 * loading flag so another load may start. On success the first ad is stored in owner.adData. The
 * listener is then told at once, or, for a video ad with videoPreload on, only after the video is
 * cached; a cache failure becomes a no-ad event. The stored ad then gets an AdEventListener for
 * its click, exposure and error callbacks.
 */
package adv.sdk.impl;

import com.orhanobut.logger.Logger;
import com.qq.e.comm.util.AdError;
import com.qq.e.tg.nativ.NativeADUnifiedListener;
import com.qq.e.tg.nativ.NativeUnifiedADData;
import com.qq.e.tg.nativ.VideoPreloadListener;

import java.util.List;

public
class AdLoadListener implements NativeADUnifiedListener {
    private static final String TAG = "AdvGdtFeedsApi";

    private final GdtFeedsApi owner;

    public AdLoadListener ( GdtFeedsApi owner ) {this.owner = owner;}

    @Override
    public
    void onADLoaded ( List < NativeUnifiedADData > ads ) {
        owner.loading = false;
        Logger.t( TAG ).d( "onADLoaded " );
        if ( ads != null && ads.size() > 0 ) {
            // Only the first ad is kept, matching the single ad loadAd asks for.
            owner.adData = ads.get( 0 );
            if ( owner.adData == null ) {
                // Code 102 reports a null entry at index 0, and loading has already been cleared
                // above.
                owner.dispatchNoAd( 102 , "ad data null" );
                return;
            }
            // 2 表示视频广告
            if ( owner.adData.getAdPatternType() == 2 ) {
                if ( owner.videoPreload ) {
                    owner.adData.preloadVideo( new VideoPreloadListener() {
                        @Override
                        public
                        void onVideoCached ( ) {
                            Logger.t( TAG ).d( "onVideoCached" );
                            GdtFeedsApi.notifyAdReceived( owner );
                        }

                        @Override
                        public
                        void onVideoCacheFailed ( int errorcode , String msg ) {
                            String errorMsg = "onVideoCacheFailed : " + msg;
                            Logger.t( TAG ).d( errorMsg );
                            GdtFeedsApi.notifyNoAd( owner , errorcode , msg );
                        }
                    } );
                } else {
                    owner.dispatchAdReceived();
                }
            } else {
                owner.dispatchAdReceived();
            }

            if ( owner.adData != null ) {
                // Attached right after the dispatch, so it is in place in both branches, even
                // while a video preload is still pending.
                owner.adData.setNativeAdEventListener( new AdEventListener( owner ) );
            }
        }
    }

    @Override
    public
    void onNoAD ( AdError error ) {
        owner.loading = false;
        String errorMsg = "onNoAd error code: " + error.getErrorCode() + ", error msg: "
                + error.getErrorMsg();
        Logger.t( TAG ).d( errorMsg );
        owner.dispatchNoAd( error.getErrorCode() , error.getErrorMsg() );
    }

}
