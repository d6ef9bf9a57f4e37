/*
 * Stand-in for the AdTrace analytics SDK's log level (SUPRESS as the callers spell it). A plain
 * stand-in.
 */
package io.adtrace.sdk;

public enum LogLevel {
    SUPRESS
}
