// Stand-in for AndroidX Activity's ActivityResultCallback (minified u2bb).
package androidx.activity.result;

public interface u2bb {
    void ˀ(Object result);
}
