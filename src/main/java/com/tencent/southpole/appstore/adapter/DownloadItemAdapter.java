/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.tencent.southpole.appstore.adapter;

public class DownloadItemAdapter {}
