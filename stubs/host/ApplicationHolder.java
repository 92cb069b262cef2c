// Stand-in for a Firebase component holding the Application.
package host;

public class ApplicationHolder {
    public Object application;
}
