package com.tencent.southpole.appstore.report;

/**
 * application launcher
 */
public class Applicaton_launcher {
}
