// Stand-in for Kotlin's ContinuationImpl (resume = invokeSuspend); compile only.
package coroutines;

public abstract class ContinuationBase {
    /**
     * The completion is dropped, while Kotlin's continuation keeps it and resumes it when this one
     * finishes.
     */
    public ContinuationBase(ContinuationBase completion) { }

    public abstract Object resume(Object result);
}
