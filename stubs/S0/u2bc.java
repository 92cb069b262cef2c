// Stand-in for Google Mobile Ads' AdValue (minified S0.u2bc): precision, currency code, value in micros.
package S0;

public final class u2bc {
    public final int ː;
    public final Object ˑ;
    public final long ˏ;

    public u2bc(int precision, String currency, long valueMicros) {
        this.ː = precision;
        this.ˑ = currency;
        this.ˏ = valueMicros;
    }
}
