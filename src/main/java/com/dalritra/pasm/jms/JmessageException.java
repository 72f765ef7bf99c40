/*
 * A checked exception with only the default constructor and no extra fields.
 */
package com.dalritra.pasm.jms;

public class JmessageException extends Exception {
}
