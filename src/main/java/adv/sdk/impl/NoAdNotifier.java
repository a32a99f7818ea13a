/*
 * Carries an error code and message to the main thread and hands them to the owner's
 * listener.onNoAD; each poster checks that the listener is non-null before posting.
 */
package adv.sdk.impl;

public
class NoAdNotifier implements Runnable {
    public final GdtFeedsApi owner;
    public final int errorCode;
    public final String errorMsg;

    public NoAdNotifier ( GdtFeedsApi owner , int errorCode , String errorMsg ) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public
    void run ( ) {
        owner.listener.onNoAD( errorCode , errorMsg );
    }
}
