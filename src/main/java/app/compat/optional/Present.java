/*
 * The Optional that always holds a value. isPresent is always true, and get returns the
 * constructor argument. Equality compares the held values.
 */
package app.compat.optional;

public final class Present extends Optional {
    public final Object value;

    public Present(Object reference) {
        this.value = reference;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Present) {
            Present present = (Present) o;
            if (this.value.equals(present.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        // 13 is 12 characters for "Optional.of(" plus 1 for ")". For a value "ab" the result is
        // "Optional.of(ab)".
        StringBuilder sb = new StringBuilder(valueOf.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }
}
