/*
 * Declares no fields, so Gson writes any instance as the empty object {}.
 */
package com.tencent.southpole.appstore.report;

public class Fuli_banner_view {
}
