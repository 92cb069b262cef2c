/*
 * Single-method callback interface that receives a CallbackEvent when invoked.
 */
package app.callbacks;

import events.CallbackEvent;

public interface LevelsCallback
{
    void accept(CallbackEvent callback);
}
