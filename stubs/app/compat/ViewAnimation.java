// Stand-in for AndroidX ViewPropertyAnimatorCompat (a view's animator handle); compile only.
package app.compat;

import java.lang.ref.WeakReference;

public class ViewAnimation {
    public WeakReference viewRef;

    public void setDuration(long duration) { }
    public void setListener(Object listener) { }
    public void cancel() { }
}
