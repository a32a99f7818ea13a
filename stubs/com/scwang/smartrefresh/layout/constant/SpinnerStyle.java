// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: how a header or footer moves while pulled; the
// stand-in layout moves every header and footer with the content (Translate).
package com.scwang.smartrefresh.layout.constant;

/**
 * Only Translate here. The library also has Scale, FixedBehind, FixedFront and MatchLayout.
 */
public enum SpinnerStyle {
    Translate
}
