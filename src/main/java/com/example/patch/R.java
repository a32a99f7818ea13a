package com.example.patch;

public final class R {
    private R() {
    }
}
