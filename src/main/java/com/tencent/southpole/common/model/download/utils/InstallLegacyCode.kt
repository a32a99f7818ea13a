/*
 * Holds the integer install result codes as fixed Int properties and translates between a code and
 * its name in both directions. 0 means unknown, 1 means success, and failures are negative: the
 * general failures run from -1 to -28, and a second block starts at -100. installStatusToString
 * turns a code into the text of its property name, and installStatusToInt turns such a name back
 * into the code. The values never change after the object is created, so the two lookups share no
 * mutable state and can be called in any order from any thread.
 */
package com.tencent.southpole.common.model.download.utils

/**
 * Legacy PackageManager install result codes and their names.
 */
object InstallLegacyCode {
    /**
     * Default error code
     */
    val INSTALL_UNKNOWN = 0

    /**
     * Installation completed successfully
     */
    val INSTALL_SUCCEEDED = 1

    /**
     * Installation failed
     */
    val INSTALL_FAILED_ALREADY_EXISTS = -1

    /**
     * Installation failed
     */
    val INSTALL_FAILED_INVALID_APK = -2

    /**
     * Installation failed
     */
    val INSTALL_FAILED_INVALID_URI = -3

    /**
     * Installation failed
     */
    val INSTALL_FAILED_INSUFFICIENT_STORAGE = -4

    /**
     * Installation failed
     */
    val INSTALL_FAILED_DUPLICATE_PACKAGE = -5

    /**
     * Installation failed
     */
    val INSTALL_FAILED_NO_SHARED_USER = -6

    /**
     * Installation failed
     */
    val INSTALL_FAILED_UPDATE_INCOMPATIBLE = -7

    /**
     * Installation failed
     */
    val INSTALL_FAILED_SHARED_USER_INCOMPATIBLE = -8

    /**
     * Installation failed
     */
    val INSTALL_FAILED_MISSING_SHARED_LIBRARY = -9

    /**
     * Installation failed
     */
    val INSTALL_FAILED_REPLACE_COULDNT_DELETE = -10

    /**
     * Installation failed
     */
    val INSTALL_FAILED_DEXOPT = -11

    /**
     * Installation failed
     */
    val INSTALL_FAILED_OLDER_SDK = -12

    /**
     * Installation failed
     */
    val INSTALL_FAILED_CONFLICTING_PROVIDER = -13

    /**
     * Installation failed
     */
    val INSTALL_FAILED_NEWER_SDK = -14

    /**
     * Installation failed
     */
    val INSTALL_FAILED_TEST_ONLY = -15

    /**
     * Installation failed
     */
    val INSTALL_FAILED_CPU_ABI_INCOMPATIBLE = -16

    /**
     * Installation failed
     */
    val INSTALL_FAILED_MISSING_FEATURE = -17

    /**
     * Installation failed
     */
    val INSTALL_FAILED_CONTAINER_ERROR = -18

    /**
     * Installation failed
     */
    val INSTALL_FAILED_INVALID_INSTALL_LOCATION = -19

    /**
     * Installation failed
     */
    val INSTALL_FAILED_MEDIA_UNAVAILABLE = -20

    /**
     * Installation failed
     */
    val INSTALL_FAILED_VERIFICATION_TIMEOUT = -21

    /**
     * Installation failed
     */
    val INSTALL_FAILED_VERIFICATION_FAILURE = -22

    /**
     * Installation failed
     */
    val INSTALL_FAILED_PACKAGE_CHANGED = -23

    /**
     * Installation failed
     */
    val INSTALL_FAILED_UID_CHANGED = -24

    /**
     * Installation failed
     */
    val INSTALL_FAILED_VERSION_DOWNGRADE = -25

    /**
     * Installation failed
     */
    val INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE = -26

    /**
     * Installation failed
     */
    val INSTALL_FAILED_SANDBOX_VERSION_DOWNGRADE = -27

    /**
     * Installation failed
     */
    val INSTALL_FAILED_MISSING_SPLIT = -28
// ------ Errors related to parsing and verification of application packages.

    /**
     * Parsing failed: the file is not a valid APK.
     */
    val INSTALL_PARSE_FAILED_NOT_APK = -100

    /**
     * installation failed
     */
    val INSTALL_PARSE_FAILED_BAD_MANIFEST = -101

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION = -102

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_NO_CERTIFICATES = -103

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES = -104

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING = -105

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME = -106

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_BAD_SHARED_USER_ID = -107

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_MANIFEST_MALFORMED = -108

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_MANIFEST_EMPTY = -109

    /**
     * Installation failed
     */
    val INSTALL_FAILED_INTERNAL_ERROR = -110

    /**
     * Installation failed
     */
    val INSTALL_FAILED_USER_RESTRICTED = -111

    /**
     * Installation failed
     */
    val INSTALL_FAILED_DUPLICATE_PERMISSION = -112

    /**
     * Installation failed
     */
    val INSTALL_FAILED_NO_MATCHING_ABIS = -113

    /**
     * Installation failed
     */
    val NO_NATIVE_LIBRARIES = -114

    /**
     * Installation failed
     */
    val INSTALL_FAILED_ABORTED = -115

    /**
     * Installation failed
     */
    val INSTALL_FAILED_INSTANT_APP_INVALID = -116

    /**
     * Installation failed
     */
    val INSTALL_FAILED_BAD_DEX_METADATA = -117

    /**
     * Installation failed
     */
    val INSTALL_FAILED_BAD_SIGNATURE = -118

    /**
     * Installation failed
     */
    val INSTALL_FAILED_OTHER_STAGED_SESSION_IN_PROGRESS = -119

    /**
     * Installation failed
     */
    val INSTALL_FAILED_MULTIPACKAGE_INCONSISTENCY = -120

    /**
     * Installation failed
     */
    val INSTALL_FAILED_WRONG_INSTALLED_VERSION = -121

    /**
     * Installation failed
     */
    val INSTALL_FAILED_PROCESS_NOT_DEFINED = -122

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_ONLY_COREAPP_ALLOWED = -123

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_RESOURCES_ARSC_COMPRESSED = -124

    /**
     * Installation failed
     */
    val INSTALL_PARSE_FAILED_SKIPPED = -125

    /**
     * Builds a readable label for an install result by matching the code against the properties
     * above and returning the property's name as a string literal. Codes that have no branch are
     * not rejected but come back as their decimal digits, so the result is never null or empty.
     * The result is meant to be fed back through installStatusToInt only when it is a name; a
     * digit string does not survive the round trip.
     */
    fun installStatusToString(status: Int): String {
        // The branch conditions are ordinary vals rather than compile-time constants, so the when
        // checks each branch with equality from top to bottom and the first match wins. Every
        // value is distinct, so the branch order never changes the answer.
        return when (status) {
            // 0 is both the unknown code and the value installStatusToInt falls back to. A status
            // of 0 therefore maps to this name whether it came from the installer or from a failed
            // reverse lookup.
            INSTALL_UNKNOWN -> {
                "INSTALL_UNKNOWN"
            }
            // 1 is the only positive code with a name, so any other positive status falls through
            // to the else branch.
            INSTALL_SUCCEEDED -> {
                "INSTALL_SUCCEEDED"
            }
            // The failure branches begin here. They follow the numbering from -1 downward, which
            // makes it easy to check that a new code has a matching branch here and in
            // installStatusToInt.
            INSTALL_FAILED_ALREADY_EXISTS -> {
                "INSTALL_FAILED_ALREADY_EXISTS"
            }
            INSTALL_FAILED_INVALID_APK -> {
                "INSTALL_FAILED_INVALID_APK"
            }
            INSTALL_FAILED_INVALID_URI -> {
                "INSTALL_FAILED_INVALID_URI"
            }
            // Example: a status of -4 matches here and yields
            // "INSTALL_FAILED_INSUFFICIENT_STORAGE". installStatusToInt maps that same text back
            // to -4.
            INSTALL_FAILED_INSUFFICIENT_STORAGE -> {
                "INSTALL_FAILED_INSUFFICIENT_STORAGE"
            }
            INSTALL_FAILED_DUPLICATE_PACKAGE -> {
                "INSTALL_FAILED_DUPLICATE_PACKAGE"
            }
            INSTALL_FAILED_NO_SHARED_USER -> {
                "INSTALL_FAILED_NO_SHARED_USER"
            }
            INSTALL_FAILED_UPDATE_INCOMPATIBLE -> {
                "INSTALL_FAILED_UPDATE_INCOMPATIBLE"
            }
            INSTALL_FAILED_SHARED_USER_INCOMPATIBLE -> {
                "INSTALL_FAILED_SHARED_USER_INCOMPATIBLE"
            }
            INSTALL_FAILED_MISSING_SHARED_LIBRARY -> {
                "INSTALL_FAILED_MISSING_SHARED_LIBRARY"
            }
            INSTALL_FAILED_REPLACE_COULDNT_DELETE -> {
                "INSTALL_FAILED_REPLACE_COULDNT_DELETE"
            }
            INSTALL_FAILED_DEXOPT -> {
                "INSTALL_FAILED_DEXOPT"
            }
            INSTALL_FAILED_OLDER_SDK -> {
                "INSTALL_FAILED_OLDER_SDK"
            }
            INSTALL_FAILED_CONFLICTING_PROVIDER -> {
                "INSTALL_FAILED_CONFLICTING_PROVIDER"
            }
            INSTALL_FAILED_NEWER_SDK -> {
                "INSTALL_FAILED_NEWER_SDK"
            }
            INSTALL_FAILED_TEST_ONLY -> {
                "INSTALL_FAILED_TEST_ONLY"
            }
            INSTALL_FAILED_CPU_ABI_INCOMPATIBLE -> {
                "INSTALL_FAILED_CPU_ABI_INCOMPATIBLE"
            }
            INSTALL_FAILED_MISSING_FEATURE -> {
                "INSTALL_FAILED_MISSING_FEATURE"
            }
            INSTALL_FAILED_CONTAINER_ERROR -> {
                "INSTALL_FAILED_CONTAINER_ERROR"
            }
            INSTALL_FAILED_INVALID_INSTALL_LOCATION -> {
                "INSTALL_FAILED_INVALID_INSTALL_LOCATION"
            }
            INSTALL_FAILED_MEDIA_UNAVAILABLE -> {
                "INSTALL_FAILED_MEDIA_UNAVAILABLE"
            }
            INSTALL_FAILED_VERIFICATION_TIMEOUT -> {
                "INSTALL_FAILED_VERIFICATION_TIMEOUT"
            }
            INSTALL_FAILED_VERIFICATION_FAILURE -> {
                "INSTALL_FAILED_VERIFICATION_FAILURE"
            }
            INSTALL_FAILED_PACKAGE_CHANGED -> {
                "INSTALL_FAILED_PACKAGE_CHANGED"
            }
            INSTALL_FAILED_UID_CHANGED -> {
                "INSTALL_FAILED_UID_CHANGED"
            }
            // This is the last branch in the -1 to -25 run. The next branch jumps to -100, and -28
            // is matched further down, after -117.
            INSTALL_FAILED_VERSION_DOWNGRADE -> {
                "INSTALL_FAILED_VERSION_DOWNGRADE"
            }
            // The -100 block begins here, with codes whose names mark failures found while reading
            // the package file.
            INSTALL_PARSE_FAILED_NOT_APK -> {
                "INSTALL_PARSE_FAILED_NOT_APK"
            }
            INSTALL_PARSE_FAILED_BAD_MANIFEST -> {
                "INSTALL_PARSE_FAILED_BAD_MANIFEST"
            }
            INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION -> {
                "INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION"
            }
            INSTALL_PARSE_FAILED_NO_CERTIFICATES -> {
                "INSTALL_PARSE_FAILED_NO_CERTIFICATES"
            }
            INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES -> {
                "INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES"
            }
            INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING -> {
                "INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING"
            }
            INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME -> {
                "INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME"
            }
            INSTALL_PARSE_FAILED_BAD_SHARED_USER_ID -> {
                "INSTALL_PARSE_FAILED_BAD_SHARED_USER_ID"
            }
            INSTALL_PARSE_FAILED_MANIFEST_MALFORMED -> {
                "INSTALL_PARSE_FAILED_MANIFEST_MALFORMED"
            }
            INSTALL_PARSE_FAILED_MANIFEST_EMPTY -> {
                "INSTALL_PARSE_FAILED_MANIFEST_EMPTY"
            }
            // From -110 onward the names go back to the INSTALL_FAILED prefix while still using
            // values in the hundreds range, so the prefix alone does not tell which block a code
            // belongs to.
            INSTALL_FAILED_INTERNAL_ERROR -> {
                "INSTALL_FAILED_INTERNAL_ERROR"
            }
            INSTALL_FAILED_USER_RESTRICTED -> {
                "INSTALL_FAILED_USER_RESTRICTED"
            }
            INSTALL_FAILED_DUPLICATE_PERMISSION -> {
                "INSTALL_FAILED_DUPLICATE_PERMISSION"
            }
            INSTALL_FAILED_NO_MATCHING_ABIS -> {
                "INSTALL_FAILED_NO_MATCHING_ABIS"
            }
            INSTALL_FAILED_ABORTED -> {
                "INSTALL_FAILED_ABORTED"
            }
            INSTALL_FAILED_BAD_DEX_METADATA -> {
                "INSTALL_FAILED_BAD_DEX_METADATA"
            }
            // This branch for -28 sits out of numeric order among the hundreds-range codes.
            // Because the when stops at the first equal value and no other branch holds -28,
            // moving it would not change any result.
            INSTALL_FAILED_MISSING_SPLIT -> {
                "INSTALL_FAILED_MISSING_SPLIT"
            }
            INSTALL_FAILED_BAD_SIGNATURE -> {
                "INSTALL_FAILED_BAD_SIGNATURE"
            }
            INSTALL_FAILED_WRONG_INSTALLED_VERSION -> {
                "INSTALL_FAILED_WRONG_INSTALLED_VERSION"
            }
            // -122 is the last code with a named branch. Any status below it, or any gap above it
            // without a branch, goes to the else branch.
            INSTALL_FAILED_PROCESS_NOT_DEFINED -> {
                "INSTALL_FAILED_PROCESS_NOT_DEFINED"
            }
            else -> {
                // This is the fallback for codes without a branch. Example: a status of -200
                // returns "-200" and a status of 7 returns "7". Passing "-200" to
                // installStatusToInt does not give back -200; it gives INSTALL_UNKNOWN, because
                // that method only recognises names.
                status.toString()
            }
        }
    }

    /**
     * Reverses installStatusToString for named codes. It compares the given text against each name
     * literal and returns the matching property. A null argument, text with different letter case
     * or spacing, or a numeric string all end in INSTALL_UNKNOWN, so a caller cannot tell a stored
     * "INSTALL_UNKNOWN" apart from text the method did not recognise.
     */
    fun installStatusToInt(status: String?): Int {
        // The when on a String? uses equals, so matching is exact and case-sensitive. A null
        // status equals none of the literals, and it reaches the else branch without throwing.
        return when (status) {
            "INSTALL_UNKNOWN" -> {
                // This branch and the else branch both produce 0. Keeping the fallback equal to
                // INSTALL_UNKNOWN means that an unrecognised name is treated the same way as a
                // recorded unknown result.
                INSTALL_UNKNOWN
            }
            "INSTALL_SUCCEEDED" -> {
                // Example: "INSTALL_SUCCEEDED" matches here and returns 1, and
                // installStatusToString(1) gives the same text back.
                INSTALL_SUCCEEDED
            }
            "INSTALL_FAILED_ALREADY_EXISTS" -> {
                // The name literals are typed out rather than taken from the properties. A name
                // change therefore has to be made in both methods, or the round trip for that code
                // breaks and the code is read back as 0.
                INSTALL_FAILED_ALREADY_EXISTS
            }
            "INSTALL_FAILED_INVALID_APK" -> {
                INSTALL_FAILED_INVALID_APK
            }
            "INSTALL_FAILED_INVALID_URI" -> {
                INSTALL_FAILED_INVALID_URI
            }
            "INSTALL_FAILED_INSUFFICIENT_STORAGE" -> {
                INSTALL_FAILED_INSUFFICIENT_STORAGE
            }
            "INSTALL_FAILED_DUPLICATE_PACKAGE" -> {
                INSTALL_FAILED_DUPLICATE_PACKAGE
            }
            "INSTALL_FAILED_NO_SHARED_USER" -> {
                INSTALL_FAILED_NO_SHARED_USER
            }
            "INSTALL_FAILED_UPDATE_INCOMPATIBLE" -> {
                INSTALL_FAILED_UPDATE_INCOMPATIBLE
            }
            "INSTALL_FAILED_SHARED_USER_INCOMPATIBLE" -> {
                INSTALL_FAILED_SHARED_USER_INCOMPATIBLE
            }
            "INSTALL_FAILED_MISSING_SHARED_LIBRARY" -> {
                INSTALL_FAILED_MISSING_SHARED_LIBRARY
            }
            "INSTALL_FAILED_REPLACE_COULDNT_DELETE" -> {
                INSTALL_FAILED_REPLACE_COULDNT_DELETE
            }
            "INSTALL_FAILED_DEXOPT" -> {
                INSTALL_FAILED_DEXOPT
            }
            "INSTALL_FAILED_OLDER_SDK" -> {
                INSTALL_FAILED_OLDER_SDK
            }
            "INSTALL_FAILED_CONFLICTING_PROVIDER" -> {
                INSTALL_FAILED_CONFLICTING_PROVIDER
            }
            "INSTALL_FAILED_NEWER_SDK" -> {
                INSTALL_FAILED_NEWER_SDK
            }
            "INSTALL_FAILED_TEST_ONLY" -> {
                INSTALL_FAILED_TEST_ONLY
            }
            "INSTALL_FAILED_CPU_ABI_INCOMPATIBLE" -> {
                INSTALL_FAILED_CPU_ABI_INCOMPATIBLE
            }
            "INSTALL_FAILED_MISSING_FEATURE" -> {
                INSTALL_FAILED_MISSING_FEATURE
            }
            "INSTALL_FAILED_CONTAINER_ERROR" -> {
                INSTALL_FAILED_CONTAINER_ERROR
            }
            "INSTALL_FAILED_INVALID_INSTALL_LOCATION" -> {
                INSTALL_FAILED_INVALID_INSTALL_LOCATION
            }
            "INSTALL_FAILED_MEDIA_UNAVAILABLE" -> {
                INSTALL_FAILED_MEDIA_UNAVAILABLE
            }
            "INSTALL_FAILED_VERIFICATION_TIMEOUT" -> {
                INSTALL_FAILED_VERIFICATION_TIMEOUT
            }
            "INSTALL_FAILED_VERIFICATION_FAILURE" -> {
                INSTALL_FAILED_VERIFICATION_FAILURE
            }
            "INSTALL_FAILED_PACKAGE_CHANGED" -> {
                INSTALL_FAILED_PACKAGE_CHANGED
            }
            "INSTALL_FAILED_UID_CHANGED" -> {
                INSTALL_FAILED_UID_CHANGED
            }
            "INSTALL_FAILED_VERSION_DOWNGRADE" -> {
                INSTALL_FAILED_VERSION_DOWNGRADE
            }
            "INSTALL_PARSE_FAILED_NOT_APK" -> {
                // The hundreds-range names start here, in the same order as in
                // installStatusToString. Keeping the two lists aligned makes it easier to see that
                // each named code can be read back.
                INSTALL_PARSE_FAILED_NOT_APK
            }
            "INSTALL_PARSE_FAILED_BAD_MANIFEST" -> {
                INSTALL_PARSE_FAILED_BAD_MANIFEST
            }
            "INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION" -> {
                INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION
            }
            "INSTALL_PARSE_FAILED_NO_CERTIFICATES" -> {
                INSTALL_PARSE_FAILED_NO_CERTIFICATES
            }
            "INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES" -> {
                INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES
            }
            "INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING" -> {
                INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING
            }
            "INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME" -> {
                INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME
            }
            "INSTALL_PARSE_FAILED_BAD_SHARED_USER_ID" -> {
                INSTALL_PARSE_FAILED_BAD_SHARED_USER_ID
            }
            "INSTALL_PARSE_FAILED_MANIFEST_MALFORMED" -> {
                INSTALL_PARSE_FAILED_MANIFEST_MALFORMED
            }
            "INSTALL_PARSE_FAILED_MANIFEST_EMPTY" -> {
                INSTALL_PARSE_FAILED_MANIFEST_EMPTY
            }
            "INSTALL_FAILED_INTERNAL_ERROR" -> {
                INSTALL_FAILED_INTERNAL_ERROR
            }
            "INSTALL_FAILED_USER_RESTRICTED" -> {
                INSTALL_FAILED_USER_RESTRICTED
            }
            "INSTALL_FAILED_DUPLICATE_PERMISSION" -> {
                INSTALL_FAILED_DUPLICATE_PERMISSION
            }
            "INSTALL_FAILED_NO_MATCHING_ABIS" -> {
                INSTALL_FAILED_NO_MATCHING_ABIS
            }
            "INSTALL_FAILED_ABORTED" -> {
                INSTALL_FAILED_ABORTED
            }
            "INSTALL_FAILED_BAD_DEX_METADATA" -> {
                INSTALL_FAILED_BAD_DEX_METADATA
            }
            "INSTALL_FAILED_MISSING_SPLIT" -> {
                // This mirrors the out-of-order -28 branch in installStatusToString. Its position
                // among the hundreds-range names does not affect matching, because each literal is
                // distinct.
                INSTALL_FAILED_MISSING_SPLIT
            }
            "INSTALL_FAILED_BAD_SIGNATURE" -> {
                INSTALL_FAILED_BAD_SIGNATURE
            }
            "INSTALL_FAILED_WRONG_INSTALLED_VERSION" -> {
                INSTALL_FAILED_WRONG_INSTALLED_VERSION
            }
            "INSTALL_FAILED_PROCESS_NOT_DEFINED" -> {
                // This is the last recognised name. A code that gains a branch in
                // installStatusToString also needs a literal here, or its name is read back as 0.
                INSTALL_FAILED_PROCESS_NOT_DEFINED
            }
            else -> {
                // This is the fallback for any other input. Examples: null gives 0,
                // "install_succeeded" gives 0 because of its case, and "-4" gives 0 rather than -4
                // because digit strings are not parsed.
                INSTALL_UNKNOWN
            }
        }
    }
}
