/*
 * Interface with one method, getAppSetId, returning an untyped Task.
 */
package app.identity;

import tasks.Task;

public interface AppSetIdProvider {

    Task getAppSetId();
}
