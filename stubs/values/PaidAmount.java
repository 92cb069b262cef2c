// Stand-in for Google Mobile Ads' AdValue (precision, currency, micros); compile only.
package values;

public final class PaidAmount {
    public PaidAmount(int precision, String currency, long valueMicros, int kind) { }
}
