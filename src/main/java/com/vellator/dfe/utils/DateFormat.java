package com.vellator.dfe.utils;

/**
 * How the SDK reads the dates it receives: epoch milliseconds as text, or ISO 8601 text.
 */
public enum DateFormat {
    EPOCH,
    ISO
}
