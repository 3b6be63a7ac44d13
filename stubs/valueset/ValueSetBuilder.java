// Stand-in for the ad SDK's value-set builder (inside the Pangle SDK; the tree names it
// valueset.ValueSetBuilder): a ValueSet over a SparseArray of numbered values, and the invoker
// that answers nothing.
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public final class ValueSetBuilder {
    public static final Function<SparseArray<Object>, Object> DEFAULT_FUNCTION = request -> null;
    public static final ValueSet EMPTY_VALUE_SET = from(new SparseArray<>()).build();

    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder from(SparseArray<Object> values) {
        return new ValueSetBuilder(values == null ? new SparseArray<>() : values);
    }

    /** A missing value, or one of another type, reads as 0, null or false. */
    public ValueSet build() {
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object value = values.get(key);
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public String stringValue(int key) {
                return objectValue(key, String.class);
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = values.get(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }

            @Override
            public boolean booleanValue(int key) {
                return Boolean.TRUE.equals(values.get(key));
            }
        };
    }
}
