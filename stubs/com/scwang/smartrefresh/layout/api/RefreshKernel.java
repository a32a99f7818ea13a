// Stand-in for SmartRefreshLayout 1.x's RefreshKernel: the handle a header / footer gets on its layout.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike the library's RefreshKernel, which declares calls such as moveSpinner.
 */
public interface RefreshKernel {
}
