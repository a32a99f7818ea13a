/*
 * Holds one AdvPopupApiImpl and relays fetch, lookup, event-report and destroy calls to it; the
 * AdvPopupApiListener given to the constructor is handed to that implementation.
 */
package com.tencent.mia.advservice.sdk.popup;

import adv.sdk.impl.AdvPopupApiImpl;
import app.ad.view.NativeAd;

import android.content.Context;

/**
 * Facade declared as NativeAd that forwards every call to an AdvPopupApiImpl built in the constructor.
 */
public class AdvPopupApi implements NativeAd {

  /**
   * Left public and mutable; a null value turns every call into a no-op.
   */
  public NativeAd appi = null;

  public AdvPopupApi(Context ctx, int advPos, AdvPopupApiListener listener) {
    this.appi = new AdvPopupApiImpl(ctx, advPos, listener);
  }

  @Override
  public void fetchAdOnly() {
    if (this.appi!=null)this.appi.fetchAdOnly();
  }

  @Override
  public String getFileName() {
    // Without an implementation the file name is an empty string, whereas getJumpUrl below returns
    // null.
    return this.appi!=null? this.appi.getFileName():"";
  }

  @Override
  public String getJumpUrl() {
    return this.appi!=null?this.appi.getJumpUrl():null;
  }

  @Override
  public void onAdvShow() {
    if (this.appi!=null)this.appi.onAdvShow();
  }

  @Override
  public void onAdvClick() {
    if (this.appi!=null)this.appi.onAdvClick();
  }

  @Override
  public void onAdvClose() {
    if (this.appi!=null)this.appi.onAdvClose();
  }

  @Override
  public void onAdvDisable() {
    if (this.appi!=null)this.appi.onAdvDisable();
  }

  @Override
  public void destroy() {
    if (this.appi!=null)this.appi.destroy();
  }

}
