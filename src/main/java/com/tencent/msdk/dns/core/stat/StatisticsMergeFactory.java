/*
 * Builds statistics-merge objects for a lookup-extra class. RestLookupExtra gets a StatisticsMerge
 * bound to the context, and every other class is passed to IStatisticsMerge.IFactory.DEFAULT. A
 * null class or context throws IllegalArgumentException before any object is made.
 */
package com.tencent.msdk.dns.core.stat;

import android.content.Context;

import com.tencent.msdk.dns.core.IStatisticsMerge;
import com.tencent.msdk.dns.core.Lookup;
import com.tencent.msdk.dns.core.rest.share.RestLookupExtra;

public final class StatisticsMergeFactory implements IStatisticsMerge.IFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <LookupExtraImpl extends Lookup.LookupExtra> IStatisticsMerge<LookupExtraImpl> create(Class<LookupExtraImpl> klass, Context context) {
        if (null == klass) {
            throw new IllegalArgumentException("klass".concat(" can not be null"));
        }

        if (null == context) {
            throw new IllegalArgumentException("context".concat(" can not be null"));
        }

        if (RestLookupExtra.class.equals(klass)) {
            // The unchecked cast matches because this branch runs only when klass is
            // RestLookupExtra itself.
            return (IStatisticsMerge<LookupExtraImpl>) new StatisticsMerge(context);
        }

        return IStatisticsMerge.IFactory.DEFAULT.create(klass, context);
    }
}
