/*
 * Holds one static MessageWrapper logger, created when the class initializes.
 */
package app.binder;

import app.logging.MessageWrapper;

public abstract class VerificationUtils {

    public static final MessageWrapper LOG = new MessageWrapper("PhoneskyVerificationUtils");
}
