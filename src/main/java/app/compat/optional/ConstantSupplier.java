/*
 * A Supplier that returns the one value given at construction on every call. Equality and hash
 * depend only on that value.
 */
package app.compat.optional;

import O2.V_2;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Supplier, Serializable {
    public final Object value;

    public ConstantSupplier(Object o) {
        this.value = o;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConstantSupplier)) {
            return false;
        }
        return V_2.ˇ(this.value, ((ConstantSupplier) obj).value);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        Object[] objArr = new Object[1];
        objArr[0] = obj;
        // Arrays.hashCode gives 31 + value.hashCode(), or 31 for a null value.
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        // 22 is 21 characters for "Suppliers.ofInstance(" plus 1 for ")".
        StringBuilder sb = new StringBuilder(valueOf.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
