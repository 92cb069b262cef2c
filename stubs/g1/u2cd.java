// Stand-in for Google Mobile Ads' ResponseInfo (minified g1.u2cd): ʺ() is its JSON text.
package g1;

import ads.client.T_2;

public final class u2cd {
    public final T_2 info;

    public u2cd(T_2 info) {
        this.info = info;
    }

    public String ʺ() {
        if (info == null) {
            return "null";
        }
        // Gives only two fields, while the library JSON also lists the adapter responses.
        return "{\"Response ID\":\"" + info.responseId + "\",\"Mediation Adapter Class Name\":\"" + info.adapterClassName + "\"}";
    }
}
