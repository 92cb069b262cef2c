// Stand-in for AndroidX WorkManager's Worker (ˡ = its result future); compile only.
package androidx.work;

import work.WorkResult;

public abstract class Worker {
    public Worker ˡ;

    public abstract WorkResult doWork();

    public void ˇ(Object result) { }
    public void ˈ(Throwable error) { }
}
