/*
 * Relays the native ad SDK's interaction callbacks for the ad held by a GdtFeedsApi. Clicks and
 * exposures are logged, reported through AdApiClient with the owner's adConfig position, context
 * and resource id, then forwarded to the owner's listener; errors become no-ad events.
 * AdLoadListener attaches an instance only after adData is set, and owner.adData and
 * owner.adConfig are read when each callback fires.
 */
package adv.sdk.impl;

import com.qq.e.comm.util.AdError;
import com.qq.e.tg.nativ.NativeADEventListener;

import app.ad.net.AdApiClient;
import app.logging.LogHelper;

public
class AdEventListener implements NativeADEventListener {
    private static final String TAG = "AdvGdtFeedsApi";

    private final GdtFeedsApi owner;

    public AdEventListener ( GdtFeedsApi owner ) {this.owner = owner;}

    @Override
    public
    void onADClicked ( ) {
        LogHelper.logInfo( TAG , "onADClicked:  clickUrl: " + owner.adData.ext.get( "clickUrl" ) );
        AdApiClient.getInstance().reportPromData( owner.adConfig.posId , 2 , 3 , owner.adConfig.adContext , owner.adConfig.resourcesId );
        if ( owner.listener != null ) {
            // The URL passed on is read from the same ext key that was logged above.
            owner.listener.onADClicked( owner.adData.ext.get( "clickUrl" ) );
        }
    }

    @Override
    public
    void onADError ( AdError error ) {
        LogHelper.logInfo( TAG , "onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg() );
        if ( owner.listener != null ) {
            // Called directly here, unlike dispatchNoAd, which posts through AdMainThread.
            owner.listener.onNoAD( error.getErrorCode() , error.getErrorMsg() );
        }
    }

    @Override
    public
    void onADExposed ( ) {
        LogHelper.logInfo( TAG , "onADExposed: " );
        AdApiClient.getInstance().reportPromData( owner.adConfig.posId , 2 , 1 , owner.adConfig.adContext , owner.adConfig.resourcesId );
        if ( owner.listener != null ) {
            owner.listener.onADExposure();
        }
    }

    @Override
    public
    void onADStatusChanged ( ) {
        LogHelper.logInfo( TAG , "onADStatusChanged: " );
    }
}
