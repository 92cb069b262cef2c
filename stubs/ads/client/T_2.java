// Stand-in for Google Mobile Ads' response info binder (minified T_2).
package ads.client;

public class T_2 {
    public String responseId;
    public String adapterClassName;

    public T_2(String responseId, String adapterClassName) {
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
    }
}
