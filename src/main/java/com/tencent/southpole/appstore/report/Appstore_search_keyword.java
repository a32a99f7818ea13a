/*
 * Report payload with no fields; Gson writes an instance as {}.
 */
package com.tencent.southpole.appstore.report;

public class Appstore_search_keyword {
}
