/*
 * A single abstract method, so a lambda or method reference can serve as the creator.
 */
package com.tencent.southpole.widgets.banner.holder;

/**
 * Makes a new page holder (a {@link Holder}) for each page a
 * {@link com.tencent.southpole.widgets.banner.ConvenientBanner} instantiates.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
