/*
 * Declares an empty type with no fields, so Gson serializes an instance as {}.
 */
package com.tencent.southpole.appstore.report;

public class Update_error_for_reason_md5 {
}
