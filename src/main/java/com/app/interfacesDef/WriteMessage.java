package com.app.interfacesDef;

/**
 * Base of the write-message part of the messages screen.
 */
public abstract class WriteMessage {
}
