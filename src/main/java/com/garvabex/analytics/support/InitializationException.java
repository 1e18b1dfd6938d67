/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.garvabex.analytics.support;

/**
 * Tells that the analytics were used before they were initialized.
 */
public class InitializationException extends RuntimeException {
    public InitializationException(String message) {
        super(message);
    }
}
