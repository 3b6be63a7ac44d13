package applog.listener;

import java.util.Map;

/**
 * The report callback under obfuscated names, as AdSparkManager implements it: the
 * three hooks of ReportCallback, joined by argument shape in the same order.
 */
public interface oOooOu119oOooOu1051u119_2 extends ReportCallback {
    void oOoOŞoOoO๓Ş(Exception error);

    void oOooOęoOooOၑę(Map<?, ?> data, Exception error);

    void oOoooĚoOoooюĚ(Map<?, ?> data, Exception error);

    @Override
    default void onFailure(Exception error) {
        oOoOŞoOoO๓Ş(error);
    }

    @Override
    default void onSuccess(Map data, Exception error) {
        oOooOęoOooOၑę(data, error);
    }

    @Override
    default void onSent(Map data, Exception error) {
        oOoooĚoOoooюĚ(data, error);
    }
}
